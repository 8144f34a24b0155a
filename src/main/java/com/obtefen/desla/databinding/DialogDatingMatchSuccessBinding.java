/*
 * Holds typed references to the five child views of the dialog_dating_match_success layout: two
 * ImageViews, a RecyclerView and two TextViews. The inflate overloads inflate that layout and hand
 * its root to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when all five are found does bind call
 * the private constructor, so every public field is non-null once an instance exists.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed and looked up as a TextView despite its prefix; the generic lookup takes its type from
   * the assignment, so a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivMatchedUserAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvChatQuestions;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public static DialogDatingMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; whether the root joins parent is decided by
    // attachToParent on the next step, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_dating_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingMatchSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView ivContent, @NonNull ImageView ivMatchedUserAvatar, @NonNull ImageView ivUserAvatar, @NonNull RecyclerView rvChatQuestions, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivMatchedUserAvatar = ivMatchedUserAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.rvChatQuestions = rvChatQuestions;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogDatingMatchSuccessBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id set to the failed id; if
    // ivUserAvatar is absent, rvChatQuestions and tvContinue are never searched.
    missingId: {
      id = R.id.ivContent;
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivMatchedUserAvatar;
      ImageView ivMatchedUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rvChatQuestions;
      RecyclerView rvChatQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvChatQuestions == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root has a different class throws
      // at this point rather than during the lookups.
      return new DialogDatingMatchSuccessBinding((LinearLayout) rootView, ivContent, ivMatchedUserAvatar, ivUserAvatar, rvChatQuestions, tvContinue);
    }
    // Resolves the failed id to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
