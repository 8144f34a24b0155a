/*
 * Holds typed references to the 21 required child views of the activity_megaphone_chatroom layout,
 * plus its LinearLayout root. Callers either use an inflate overload, which builds the view tree
 * and passes it to bind, or call bind directly on a tree they already have. bind resolves every
 * child by id in the order the fields are declared and constructs the instance only when all are
 * present, so every field of a returned binding is non-null. A missing child stops the lookups at
 * once and raises an exception naming that id.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMegaphoneChatroomBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; it is the same object bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views of the one tree it was built from; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar babCommentSection;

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
  public final ImageView ivSend;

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
  public final LinearLayout llUserInfo;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checks.
   */
  private ActivityMegaphoneChatroomBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar babCommentSection,
      @NonNull ConstraintLayout clComment, @NonNull EditText etComment, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancelReplyMessage, @NonNull ImageView ivOptions,
      @NonNull ImageView ivSend, @NonNull ImageView ivUploadImage, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llCommentSection, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llImageAndSticker, @NonNull LinearLayout llImageUploaded,
      @NonNull LinearLayout llReplyMessage, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvChatMessages, @NonNull RecyclerView rvImageUploaded,
      @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyUserName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.babCommentSection = babCommentSection;
    this.clComment = clComment;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCancelReplyMessage = ivCancelReplyMessage;
    this.ivOptions = ivOptions;
    this.ivSend = ivSend;
    this.ivUploadImage = ivUploadImage;
    this.ivUserAvatar = ivUserAvatar;
    this.llCommentSection = llCommentSection;
    this.llEmpty = llEmpty;
    this.llImageAndSticker = llImageAndSticker;
    this.llImageUploaded = llImageUploaded;
    this.llReplyMessage = llReplyMessage;
    this.llUserInfo = llUserInfo;
    this.rvChatMessages = rvChatMessages;
    this.rvImageUploaded = rvImageUploaded;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMegaphoneChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and passing false keeps
    // the null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMegaphoneChatroomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is left to
    // the flag, so addView runs on the finished root before bind.
    View root = inflater.inflate(R.layout.activity_megaphone_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMegaphoneChatroomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // The block can only end in the return or in a break, and a break skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but a different class throws ClassCastException instead of yielding
      // null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.babCommentSection;
      BottomAppBar babCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (babCommentSection == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      // Example: if etComment is absent, the first three lookups succeed, this one returns null,
      // id is left as R.id.etComment, and the remaining seventeen lookups never run.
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

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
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

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rvChatMessages;
      // Both RecyclerViews are only located here; this class attaches no adapter or layout manager
      // to them.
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMegaphoneChatroomBinding((LinearLayout) rootView, appBarLayout,
          babCommentSection, clComment, etComment, ivBack, ivCancelReplyMessage, ivOptions, ivSend,
          ivUploadImage, ivUserAvatar, llCommentSection, llEmpty, llImageAndSticker, llImageUploaded,
          llReplyMessage, llUserInfo, rvChatMessages, rvImageUploaded, tvReplyMessageContent,
          tvReplyUserName, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
