/*
 * Wraps the view_debate_options layout, whose root is a LinearLayout, and keeps direct references
 * to its two option TextViews. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id once, so callers read the fields instead of searching the
 * view tree again. A missing child makes bind throw instead of returning a partial binding.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewDebateOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before tvShowVoteOptionTwo, so if both are absent the error names this one.
   */
  @NonNull
  public final TextView tvShowVoteOptionOne;

  @NonNull
  public final TextView tvShowVoteOptionTwo;

  private ViewDebateOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowVoteOptionOne, @NonNull TextView tvShowVoteOptionTwo) {
    this.rootView = rootView;
    this.tvShowVoteOptionOne = tvShowVoteOptionOne;
    this.tvShowVoteOptionTwo = tvShowVoteOptionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebateOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when asked. Passing parent still lets
   * its layout parameters apply to the root. When attachToParent is true, parent must be non-null
   * or addView fails.
   */
  @NonNull
  public static ViewDebateOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_debate_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebateOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvShowVoteOptionOne;
      TextView tvShowVoteOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVoteOptionOne == null) {
        break missingId;
      }

      id = R.id.tvShowVoteOptionTwo;
      TextView tvShowVoteOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVoteOptionTwo == null) {
        break missingId;
      }

      return new ViewDebateOptionsBinding((LinearLayout) rootView, tvShowVoteOptionOne,
          tvShowVoteOptionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
