/*
 * Binds the sent-chat-message layout, R.layout.holder_social_sent_chat_message, to twenty final,
 * typed view fields. The two-argument inflate hands the new root to bind. bind searches for each
 * required id in a fixed order and calls the private constructor only when all are present; a
 * missing id aborts with a NullPointerException that names it. Compared with the received-message
 * binding it has no avatar views and adds tvReadMessage and tvReadMessage2.
 */
package com.alsaria.social.databinding;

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

public final class HolderSocialSentChatMessageBinding implements ViewBinding {
  /**
   * Top-level view handed back by getRoot; bind casts the root to LinearLayout before it is stored
   * here.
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
   * Held as a ConstraintLayout, so the layout's view with this id must be of that class or bind
   * fails with ClassCastException.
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

  /**
   * tvReadMessage and tvReadMessage2 are both required; bind throws if either id is absent from
   * the layout.
   */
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
   * Only bind calls this, after every lookup succeeded, so no field can end up null.
   */
  private HolderSocialSentChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage,
      @NonNull CardView cvTextArea, @NonNull FrameLayout flMessage, @NonNull ImageView ivImages,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSocialSentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams taken from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSocialSentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView below rather than to the inflater; attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.holder_social_sent_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate, provided its root is a
   * LinearLayout containing all twenty ids.
   */
  @NonNull
  public static HolderSocialSentChatMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // If ivImages is absent, id stays R.id.ivImages at the break and llImageCount and every later
    // lookup are skipped, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.cvImageArea;
      // The search covers the descendants of rootView; the generic result is checked against
      // CardView by the assignment, so a view of the wrong class raises ClassCastException here.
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

      // The root cast happens only after all child lookups pass, so a non-LinearLayout root
      // surfaces as ClassCastException rather than as a missing-view error.
      return new HolderSocialSentChatMessageBinding((LinearLayout) rootView, cvImageArea,
          cvReplyMessage, cvTextArea, flMessage, ivImages, llImageCount, llMessage,
          llMessageSection, llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent,
          tvMessageDate, tvMessageTime, tvMessageTime2, tvReadMessage, tvReadMessage2,
          tvReplyMessageContent, tvReplyMessageUserInfo, tvUnsendMessage);
    }
    // Turns the id of the first failed lookup into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
