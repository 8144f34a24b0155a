/*
 * Binds the chat-question layout. Its LinearLayout root holds four avatar ImageViews, two
 * LinearLayout choice rows and five TextViews. An instance is built only through bind. Both
 * inflate overloads inflate the layout and pass the root to bind, which collects all eleven
 * children by id and throws on the first one it cannot find. The fields are public and final, so a
 * holder reads them directly and can rely on each being non-null.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingChatQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstMyAvatar;

  @NonNull
  public final ImageView ivFirstUserAvatar;

  @NonNull
  public final ImageView ivSecondMyAvatar;

  @NonNull
  public final ImageView ivSecondUserAvatar;

  @NonNull
  public final LinearLayout llFirstChoice;

  @NonNull
  public final LinearLayout llSecondChoice;

  @NonNull
  public final TextView tvFirstChoice;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionResult;

  @NonNull
  public final TextView tvSecondChoice;

  @NonNull
  public static HolderDatingChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent. The root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and addView runs only when attachToParent is true.
    // In that case parent must not be null, or the call throws.
    View root = inflater.inflate(R.layout.holder_dating_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDatingChatQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstMyAvatar, @NonNull ImageView ivFirstUserAvatar, @NonNull ImageView ivSecondMyAvatar, @NonNull ImageView ivSecondUserAvatar, @NonNull LinearLayout llFirstChoice, @NonNull LinearLayout llSecondChoice, @NonNull TextView tvFirstChoice, @NonNull TextView tvMessageDate, @NonNull TextView tvQuestionContent, @NonNull TextView tvQuestionResult, @NonNull TextView tvSecondChoice) {
    this.rootView = rootView;
    this.ivFirstMyAvatar = ivFirstMyAvatar;
    this.ivFirstUserAvatar = ivFirstUserAvatar;
    this.ivSecondMyAvatar = ivSecondMyAvatar;
    this.ivSecondUserAvatar = ivSecondUserAvatar;
    this.llFirstChoice = llFirstChoice;
    this.llSecondChoice = llSecondChoice;
    this.tvFirstChoice = tvFirstChoice;
    this.tvMessageDate = tvMessageDate;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionResult = tvQuestionResult;
    this.tvSecondChoice = tvSecondChoice;
  }

  @NonNull
  public static HolderDatingChatQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and only the first miss is reported. For example, if both
    // llFirstChoice and tvMessageDate are absent, the message names llFirstChoice.
    missingId: {
      id = R.id.ivFirstMyAvatar;
      ImageView ivFirstMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivFirstUserAvatar;
      ImageView ivFirstUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivSecondMyAvatar;
      ImageView ivSecondMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivSecondUserAvatar;
      ImageView ivSecondUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUserAvatar == null) {
        break missingId;
      }

      id = R.id.llFirstChoice;
      // The result of findChildViewById is assigned to a LinearLayout. A view of another class
      // under this id therefore throws ClassCastException here rather than later when it is used.
      LinearLayout llFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (llFirstChoice == null) {
        break missingId;
      }

      id = R.id.llSecondChoice;
      LinearLayout llSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondChoice == null) {
        break missingId;
      }

      id = R.id.tvFirstChoice;
      TextView tvFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstChoice == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionResult;
      TextView tvQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionResult == null) {
        break missingId;
      }

      id = R.id.tvSecondChoice;
      TextView tvSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondChoice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. The argument order must match
      // the constructor's parameter list: several arguments share a type, so a swap would still
      // compile but would bind fields to the wrong views.
      return new HolderDatingChatQuestionBinding((LinearLayout) rootView, ivFirstMyAvatar, ivFirstUserAvatar, ivSecondMyAvatar, ivSecondUserAvatar, llFirstChoice, llSecondChoice, tvFirstChoice, tvMessageDate, tvQuestionContent, tvQuestionResult, tvSecondChoice);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name, so
    // the message shows a readable view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
