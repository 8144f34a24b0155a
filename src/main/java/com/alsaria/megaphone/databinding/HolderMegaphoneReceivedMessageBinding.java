/*
 * Binds R.layout.holder_megaphone_received_message, whose LinearLayout root holds three CardViews,
 * two ImageViews, three LinearLayouts, a ConstraintLayout and eight TextViews, to seventeen final
 * fields. The inflate methods call bind after inflating. Bind, which can also be used on a root
 * inflated elsewhere, checks all seventeen ids in a fixed order before the private constructor
 * runs and throws on the first one absent. Every field is therefore set once a binding exists, and
 * a view left unused for some message must still exist in the layout.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderMegaphoneReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImageArea;

  @NonNull
  public final CardView cvReplyMessage;

  @NonNull
  public final CardView cvTextArea;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llImageCount;

  /**
   * Unlike the other ll fields, this is a ConstraintLayout. Bind assigns its lookup to that type,
   * so a view of another class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final LinearLayout llReplyMessageUserInfo;

  @NonNull
  public final LinearLayout llUnsendMessage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTime2;

  @NonNull
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyMessageUserInfo;

  @NonNull
  public final TextView tvUnsendMessage;

  @NonNull
  public static HolderMegaphoneReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMegaphoneReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return this layout's root, which bind needs, instead of parent.
    // When attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.holder_megaphone_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constructor is private, so instances come only from bind. The argument order at the call
   * in bind must match this parameter list, since several neighbours share a type and a swap would
   * still compile.
   */
  private HolderMegaphoneReceivedMessageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage, @NonNull CardView cvTextArea, @NonNull ImageView ivImages, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llImageCount, @NonNull ConstraintLayout llMessage, @NonNull LinearLayout llReplyMessageUserInfo, @NonNull LinearLayout llUnsendMessage, @NonNull TextView tvImageCount, @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate, @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTime2, @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyMessageUserInfo, @NonNull TextView tvUnsendMessage) {
    this.rootView = rootView;
    this.cvImageArea = cvImageArea;
    this.cvReplyMessage = cvReplyMessage;
    this.cvTextArea = cvTextArea;
    this.ivImages = ivImages;
    this.ivUserAvatar = ivUserAvatar;
    this.llImageCount = llImageCount;
    this.llMessage = llMessage;
    this.llReplyMessageUserInfo = llReplyMessageUserInfo;
    this.llUnsendMessage = llUnsendMessage;
    this.tvImageCount = tvImageCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTime2 = tvMessageTime2;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyMessageUserInfo = tvReplyMessageUserInfo;
    this.tvUnsendMessage = tvUnsendMessage;
  }

  @NonNull
  public static HolderMegaphoneReceivedMessageBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in name order and each sets id first. If llReplyMessageUserInfo
    // and tvImageCount are both missing, the first seven lookups succeed, the eighth breaks out,
    // and only llReplyMessageUserInfo is reported.
    missingId: {
      id = R.id.cvImageArea;
      CardView cvImageArea = ViewBindings.findChildViewById(rootView, id);
      if (cvImageArea == null) {
        break missingId;
      }

      id = R.id.cvReplyMessage;
      CardView cvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvReplyMessage == null) {
        break missingId;
      }

      id = R.id.cvTextArea;
      CardView cvTextArea = ViewBindings.findChildViewById(rootView, id);
      if (cvTextArea == null) {
        break missingId;
      }

      id = R.id.ivImages;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llImageCount;
      LinearLayout llImageCount = ViewBindings.findChildViewById(rootView, id);
      if (llImageCount == null) {
        break missingId;
      }

      id = R.id.llMessage;
      ConstraintLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llReplyMessageUserInfo;
      LinearLayout llReplyMessageUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessageUserInfo == null) {
        break missingId;
      }

      id = R.id.llUnsendMessage;
      LinearLayout llUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llUnsendMessage == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // tvMessageTime2 has its own id, so both time views must be present, not just one of them.
      id = R.id.tvMessageTime2;
      TextView tvMessageTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime2 == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageContent;
      TextView tvReplyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageContent == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageUserInfo;
      TextView tvReplyMessageUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUnsendMessage;
      TextView tvUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendMessage == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed, and the cast requires the
      // layout's root to be a LinearLayout.
      return new HolderMegaphoneReceivedMessageBinding((LinearLayout) rootView, cvImageArea, cvReplyMessage, cvTextArea, ivImages, ivUserAvatar, llImageCount, llMessage, llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent, tvMessageDate, tvMessageTime, tvMessageTime2, tvReplyMessageContent, tvReplyMessageUserInfo, tvUnsendMessage);
    }
    // id still holds the failed lookup. getResourceName renders it as package:type/entry, so the
    // message ends in id/ followed by the missing view's name, such as id/tvMessageDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
