/*
 * Wraps the chat room screen's inflated layout, holding its root LinearLayout and 25 descendant
 * views as public final fields so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout unattached, optionally add the root to a parent, then pass it to
 * bind, which can also be called directly on a view inflated elsewhere. bind looks up each
 * required view in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.alsaria.social.mvvm.view.chat.ChatStickerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private; the class keeps no state
 * beyond the references set once at construction.
 */
public final class ActivitySocialChatroomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it is given to
   * LinearLayout when building an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar babCommentSection;

  @NonNull
  public final ChatStickerView chatStickerView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelReplyMessage;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCommentSection;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llImageAndSticker;

  @NonNull
  public final LinearLayout llImageUploaded;

  @NonNull
  public final LinearLayout llReplyMessage;

  @NonNull
  public final NestedScrollView nsvSticker;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final RecyclerView rvImageUploaded;

  @NonNull
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores references; all presence and type checks happen in bind before this runs, which is
   * what makes the NonNull annotations on the fields hold.
   */
  private ActivitySocialChatroomBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar babCommentSection,
      @NonNull ChatStickerView chatStickerView, @NonNull ConstraintLayout clComment,
      @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancelReplyMessage, @NonNull ImageView ivOptions,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSend, @NonNull ImageView ivSticker1,
      @NonNull ImageView ivSticker2, @NonNull ImageView ivUploadImage,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llCommentSection,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llImageAndSticker,
      @NonNull LinearLayout llImageUploaded, @NonNull LinearLayout llReplyMessage,
      @NonNull NestedScrollView nsvSticker, @NonNull RecyclerView rvChatMessages,
      @NonNull RecyclerView rvImageUploaded, @NonNull TextView tvReplyMessageContent,
      @NonNull TextView tvReplyUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.babCommentSection = babCommentSection;
    this.chatStickerView = chatStickerView;
    this.clComment = clComment;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCancelReplyMessage = ivCancelReplyMessage;
    this.ivOptions = ivOptions;
    this.ivQuestion = ivQuestion;
    this.ivSend = ivSend;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivUploadImage = ivUploadImage;
    this.ivUserAvatar = ivUserAvatar;
    this.llCommentSection = llCommentSection;
    this.llEmpty = llEmpty;
    this.llImageAndSticker = llImageAndSticker;
    this.llImageUploaded = llImageUploaded;
    this.llReplyMessage = llReplyMessage;
    this.nsvSticker = nsvSticker;
    this.rvChatMessages = rvChatMessages;
    this.rvImageUploaded = rvImageUploaded;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than the plain
   * View the ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so no parent supplies layout
   * parameters for the root during inflation.
   */
  @NonNull
  public static ActivitySocialChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException; with false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActivitySocialChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout's own root rather than
    // the parent; a given parent still lets the inflater build layout parameters for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_social_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids; a root that is not a LinearLayout
   * fails only at the cast after all 25 lookups succeed, so a missing view is always reported
   * first.
   */
  @NonNull
  public static ActivitySocialChatroomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for all failures: each break skips the return and
    // falls through to the error code, with id still holding the failing lookup's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. The found view is cast to the
      // declared local type, so a view with the right id but a different class throws
      // ClassCastException instead of producing null.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.babCommentSection;
      BottomAppBar babCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (babCommentSection == null) {
        break missingId;
      }

      id = R.id.chatStickerView;
      ChatStickerView chatStickerView = ViewBindings.findChildViewById(rootView, id);
      if (chatStickerView == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      // Example: if the layout lacks this EditText, the four earlier lookups succeed, id holds
      // R.id.etComment when the break runs, the remaining 20 lookups are skipped, and the
      // exception names etComment.
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancelReplyMessage;
      ImageView ivCancelReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelReplyMessage == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSticker1;
      ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivSticker2;
      ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker2 == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentSection;
      LinearLayout llCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (llCommentSection == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llImageAndSticker;
      LinearLayout llImageAndSticker = ViewBindings.findChildViewById(rootView, id);
      if (llImageAndSticker == null) {
        break missingId;
      }

      id = R.id.llImageUploaded;
      LinearLayout llImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (llImageUploaded == null) {
        break missingId;
      }

      id = R.id.llReplyMessage;
      LinearLayout llReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessage == null) {
        break missingId;
      }

      id = R.id.nsvSticker;
      NestedScrollView nsvSticker = ViewBindings.findChildViewById(rootView, id);
      if (nsvSticker == null) {
        break missingId;
      }

      id = R.id.rvChatMessages;
      RecyclerView rvChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.rvImageUploaded;
      RecyclerView rvImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (rvImageUploaded == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageContent;
      TextView tvReplyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageContent == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      // Last of the 25 required lookups; reaching the return below means each one was non-null.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivitySocialChatroomBinding((LinearLayout) rootView, appBarLayout,
          babCommentSection, chatStickerView, clComment, etComment, ivBack, ivCancelReplyMessage,
          ivOptions, ivQuestion, ivSend, ivSticker1, ivSticker2, ivUploadImage, ivUserAvatar,
          llCommentSection, llEmpty, llImageAndSticker, llImageUploaded, llReplyMessage,
          nsvSticker, rvChatMessages, rvImageUploaded, tvReplyMessageContent, tvReplyUserName,
          tvUserName);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // turns it into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
