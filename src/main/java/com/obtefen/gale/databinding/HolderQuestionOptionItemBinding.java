/*
 * Holds the single TextView of the holder_question_option_item layout, tvOptionTitle, beside its
 * LinearLayout root. inflate delegates to bind, which finds the title by ID and only then calls
 * the private constructor, so a built instance always has both references set.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderQuestionOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOptionTitle;

  private HolderQuestionOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding root by hand returns the row itself; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.holder_question_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderQuestionOptionItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new HolderQuestionOptionItemBinding((LinearLayout) rootView, tvOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
