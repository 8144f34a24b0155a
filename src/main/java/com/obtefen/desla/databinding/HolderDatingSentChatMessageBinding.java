/*
 * Binds the sent-message row. Its LinearLayout root holds three CardView areas, two ImageViews,
 * four LinearLayout groups and eight TextViews, and none of them is optional. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the seventeen children by id
 * in a fixed order and calls the private constructor only when all are present; otherwise it
 * throws, naming the first absent view. Once built, the binding never changes: each field points
 * at one view for the life of the instance.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.cardview.widget.CardView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingSentChatMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, so callers can add or measure the
   * row without a cast.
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
  public final ImageView ivCatPaw;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final LinearLayout llImageCount;

  @NonNull
  public final LinearLayout llMessage;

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
  public final TextView tvReadMessage;

  @NonNull
  public final TextView tvReadMessageProFeature;

  @NonNull
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyMessageUserInfo;

  @NonNull
  public static HolderDatingSentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root is unattached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingSentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.holder_dating_sent_chat_message, parent, false);
    // Attaching happens here only on request. A null parent combined with attachToParent set to
    // true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reachable only from bind, which checks every argument first. Parameters follow the field types
   * in groups of CardView, ImageView, LinearLayout and TextView. Since eight are TextViews, an
   * order slip among them would compile and bind the wrong view.
   */
  private HolderDatingSentChatMessageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage, @NonNull CardView cvTextArea, @NonNull ImageView ivCatPaw, @NonNull ImageView ivImages, @NonNull LinearLayout llImageCount, @NonNull LinearLayout llMessage, @NonNull LinearLayout llReplyMessageUserInfo, @NonNull LinearLayout llUnsendMessage, @NonNull TextView tvImageCount, @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate, @NonNull TextView tvMessageTime, @NonNull TextView tvReadMessage, @NonNull TextView tvReadMessageProFeature, @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyMessageUserInfo) {
    this.rootView = rootView;
    this.cvImageArea = cvImageArea;
    this.cvReplyMessage = cvReplyMessage;
    this.cvTextArea = cvTextArea;
    this.ivCatPaw = ivCatPaw;
    this.ivImages = ivImages;
    this.llImageCount = llImageCount;
    this.llMessage = llMessage;
    this.llReplyMessageUserInfo = llReplyMessageUserInfo;
    this.llUnsendMessage = llUnsendMessage;
    this.tvImageCount = tvImageCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTime = tvMessageTime;
    this.tvReadMessage = tvReadMessage;
    this.tvReadMessageProFeature = tvReadMessageProFeature;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyMessageUserInfo = tvReplyMessageUserInfo;
  }

  @NonNull
  public static HolderDatingSentChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the code after this block, with id left pointing at the view
    // that was missing. The return inside runs only when all seventeen lookups succeed.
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

      id = R.id.ivCatPaw;
      ImageView ivCatPaw = ViewBindings.findChildViewById(rootView, id);
      if (ivCatPaw == null) {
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
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvReadMessage;
      // tvReadMessage and tvReadMessageProFeature are both required. If either is missing from the
      // layout, bind throws before any instance exists.
      TextView tvReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessage == null) {
        break missingId;
      }

      id = R.id.tvReadMessageProFeature;
      TextView tvReadMessageProFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessageProFeature == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found. The arguments must follow the constructor's order exactly.
      return new HolderDatingSentChatMessageBinding((LinearLayout) rootView, cvImageArea, cvReplyMessage, cvTextArea, ivCatPaw, ivImages, llImageCount, llMessage, llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent, tvMessageDate, tvMessageTime, tvReadMessage, tvReadMessageProFeature, tvReplyMessageContent, tvReplyMessageUserInfo);
    }
    // Only a failed lookup reaches this point. The resource name of the missing id is added to the
    // message, so a missing tvReadMessage appears by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
