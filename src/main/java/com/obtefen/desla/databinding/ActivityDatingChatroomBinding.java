/*
 * Binds the chat room layout to eighteen public view fields plus its LinearLayout root. Both
 * inflate overloads end in bind. bind looks up each view by id beneath the root, in the order the
 * fields are declared, and stops at the first lookup that returns null. The private constructor is
 * reached only after every lookup has succeeded, so a binding never holds a null field. Each field
 * is final and set once, so callers keep references to the same views for the binding's whole
 * life.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDatingChatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's own view class, so the layout must place that class or a subclass at
   * this id. Otherwise the unchecked result of the lookup fails with ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final DatingChatStickerView chatStickerView;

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
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivUserAvatar;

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
   * With a null parent, the layout_ attributes on the root element have nothing to resolve against
   * and are dropped, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityDatingChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingChatroomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater. This way
    // the root is always the inflated layout, and bind runs on the same view whichever way the
    // flag is set.
    View root = inflater.inflate(R.layout.activity_dating_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityDatingChatroomBinding(@NonNull LinearLayout rootView, @NonNull DatingChatStickerView chatStickerView, @NonNull EditText etComment, @NonNull ImageView ivBack, @NonNull ImageView ivCancelReplyMessage, @NonNull ImageView ivOptions, @NonNull ImageView ivSend, @NonNull ImageView ivSticker1, @NonNull ImageView ivSticker2, @NonNull ImageView ivUploadImage, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llImageUploaded, @NonNull LinearLayout llReplyMessage, @NonNull NestedScrollView nsvSticker, @NonNull RecyclerView rvChatMessages, @NonNull RecyclerView rvImageUploaded, @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.chatStickerView = chatStickerView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCancelReplyMessage = ivCancelReplyMessage;
    this.ivOptions = ivOptions;
    this.ivSend = ivSend;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivUploadImage = ivUploadImage;
    this.ivUserAvatar = ivUserAvatar;
    this.llImageUploaded = llImageUploaded;
    this.llReplyMessage = llReplyMessage;
    this.nsvSticker = nsvSticker;
    this.rvChatMessages = rvChatMessages;
    this.rvImageUploaded = rvImageUploaded;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityDatingChatroomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit path. Each failed lookup breaks out with id still
    // holding the id it was searching for, and only a pass in which every lookup succeeds reaches
    // the return inside the block.
    missingId: {
      id = R.id.chatStickerView;
      // The lookup searches the views beneath rootView; a view of the right id but the wrong class
      // counts as found and then fails on assignment.
      DatingChatStickerView chatStickerView = ViewBindings.findChildViewById(rootView, id);
      if (chatStickerView == null) {
        break missingId;
      }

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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly: several neighbours
      // share a type, such as the seven ImageViews, so swapping two of them would still compile
      // but bind the wrong views.
      return new ActivityDatingChatroomBinding((LinearLayout) rootView, chatStickerView, etComment, ivBack, ivCancelReplyMessage, ivOptions, ivSend, ivSticker1, ivSticker2, ivUploadImage, ivUserAvatar, llImageUploaded, llReplyMessage, nsvSticker, rvChatMessages, rvImageUploaded, tvReplyMessageContent, tvReplyUserName, tvUserName);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the first missing view. The exception is a NullPointerException even though nothing
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
