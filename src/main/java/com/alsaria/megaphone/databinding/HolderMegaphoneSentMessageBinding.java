/*
 * Wraps the inflated holder_megaphone_sent_message layout in an object that holds typed references
 * to its root LinearLayout and twenty child views, so callers can reach them without repeated
 * lookups. Both inflate overloads lead into bind. bind looks up each child by resource id in a
 * fixed order and builds the object only after every lookup succeeds. If a view is absent, bind
 * throws a NullPointerException naming the first missing id, so a returned instance has every
 * field set. All fields are final and never change after construction.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderMegaphoneSentMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImageArea;

  @NonNull
  public final CardView cvReplyMessage;

  @NonNull
  public final CardView cvTextArea;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final LinearLayout llImageCount;

  /**
   * Typed as ConstraintLayout, and bind casts the looked-up view to that type, so code using this
   * field must treat it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final LinearLayout llMessageSection;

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
  public final TextView tvReadMessage;

  @NonNull
  public final TextView tvReadMessage2;

  @NonNull
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyMessageUserInfo;

  @NonNull
  public final TextView tvUnsendMessage;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor only stores each argument in its matching field.
   */
  private HolderMegaphoneSentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage, @NonNull CardView cvTextArea,
      @NonNull FrameLayout flMessage, @NonNull ImageView ivImages,
      @NonNull LinearLayout llImageCount, @NonNull ConstraintLayout llMessage,
      @NonNull LinearLayout llMessageSection, @NonNull LinearLayout llReplyMessageUserInfo,
      @NonNull LinearLayout llUnsendMessage, @NonNull TextView tvImageCount,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTime2,
      @NonNull TextView tvReadMessage, @NonNull TextView tvReadMessage2,
      @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyMessageUserInfo,
      @NonNull TextView tvUnsendMessage) {
    this.rootView = rootView;
    this.cvImageArea = cvImageArea;
    this.cvReplyMessage = cvReplyMessage;
    this.cvTextArea = cvTextArea;
    this.flMessage = flMessage;
    this.ivImages = ivImages;
    this.llImageCount = llImageCount;
    this.llMessage = llMessage;
    this.llMessageSection = llMessageSection;
    this.llReplyMessageUserInfo = llReplyMessageUserInfo;
    this.llUnsendMessage = llUnsendMessage;
    this.tvImageCount = tvImageCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTime2 = tvMessageTime2;
    this.tvReadMessage = tvReadMessage;
    this.tvReadMessage2 = tvReadMessage2;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyMessageUserInfo = tvReplyMessageUserInfo;
    this.tvUnsendMessage = tvUnsendMessage;
  }

  /**
   * Returns the same view that was passed to bind; the narrowed return type lets callers use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's parent-dependent layout attributes, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static HolderMegaphoneSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMegaphoneSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated view when told to attach. Inflating detached and then adding the view keeps root
    // pointing at the layout's own root, while a non-null parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.holder_megaphone_sent_message, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMegaphoneSentMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the error message below.
    int id;
    // Each break skips the return and jumps to the exception code after the block. Lookups run top
    // to bottom and stop at the first missing view, so later ids are never checked. Example: if
    // cvImageArea and cvReplyMessage are found but cvTextArea is not, id is R.id.cvTextArea when
    // the break fires.
    missingId: {
      id = R.id.cvImageArea;
      // Null means no view under rootView has this id. The result is assigned to CardView through
      // a generic return, so a view of another type with this id throws ClassCastException here
      // instead of breaking out.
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

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.ivImages;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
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

      id = R.id.llMessageSection;
      LinearLayout llMessageSection = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSection == null) {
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

      id = R.id.tvMessageTime2;
      TextView tvMessageTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime2 == null) {
        break missingId;
      }

      id = R.id.tvReadMessage;
      TextView tvReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessage == null) {
        break missingId;
      }

      id = R.id.tvReadMessage2;
      TextView tvReadMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessage2 == null) {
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

      // Reached only when all twenty lookups returned non-null. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new HolderMegaphoneSentMessageBinding((LinearLayout) rootView, cvImageArea,
          cvReplyMessage, cvTextArea, flMessage, ivImages, llImageCount, llMessage, llMessageSection,
          llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent, tvMessageDate,
          tvMessageTime, tvMessageTime2, tvReadMessage, tvReadMessage2, tvReplyMessageContent,
          tvReplyMessageUserInfo, tvUnsendMessage);
    }
    // Converts the numeric id into its full resource name, so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
