/*
 * Binds the dialog_dating_character_list layout, whose root is a ConstraintLayout, to a holder
 * exposing its FrameLayout, close image and character RecyclerView. Creation always ends in bind,
 * which checks frameLayout, ivClose and rvCharacter in that order and throws for the first missing
 * one. As a result, the getRoot result and the three fields are non-null together.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingCharacterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCharacter;

  @NonNull
  public static DialogDatingCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get the root's own
    // type without casting.
    return rootView;
  }

  @NonNull
  public static DialogDatingCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dating_character_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogDatingCharacterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCharacter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.rvCharacter = rvCharacter;
  }

  @NonNull
  public static DialogDatingCharacterListBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the shared error path. With rvCharacter absent, the two earlier
    // lookups have already succeeded and their results are dropped.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvCharacter;
      RecyclerView rvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacter == null) {
        break missingId;
      }

      return new DialogDatingCharacterListBinding((ConstraintLayout) rootView, frameLayout, ivClose,
          rvCharacter);
    }
    // Building the name from id rather than writing it out keeps one throw site for all three
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
