/*
 * Binds holder_poll_option: a LinearLayout root with an EditText for the option text, a delete
 * ImageView and a TextView tvTextCount. bind checks etPollContent, ivDeleteOption and tvTextCount
 * in that order and returns a binding only when all three are found. The first one missing ends
 * the search and is named in the thrown exception.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderPollOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass, or the generic
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final EditText etPollContent;

  @NonNull
  public final ImageView ivDeleteOption;

  @NonNull
  public final TextView tvTextCount;

  private HolderPollOptionBinding(@NonNull LinearLayout rootView, @NonNull EditText etPollContent,
      @NonNull ImageView ivDeleteOption, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etPollContent = etPollContent;
    this.ivDeleteOption = ivDeleteOption;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPollOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // etPollContent is checked first, so if it is absent the other two are never looked up.
      id = R.id.etPollContent;
      EditText etPollContent = ViewBindings.findChildViewById(rootView, id);
      if (etPollContent == null) {
        break missingId;
      }

      id = R.id.ivDeleteOption;
      ImageView ivDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOption == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // No field aliases the root here, so the root is reachable only through getRoot().
      return new HolderPollOptionBinding((LinearLayout) rootView, etPollContent, ivDeleteOption,
          tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
