/*
 * Binds the holder_vote_option layout to seven child views: a LinearLayout, a ConstraintLayout, an
 * ImageView, a ProgressView from the skydoves progressview library, and three TextViews. inflate
 * builds the tree and calls bind. bind finds each child by id in the order of the constructor
 * parameters and only then constructs the instance, so every field is non-null once an instance
 * exists. A failed lookup stops the sequence and throws a NullPointerException naming that id.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.progressview.ProgressView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderVoteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flAfterVoted;

  @NonNull
  public final ImageView ivVoted;

  @NonNull
  public final LinearLayout llBeforeVote;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvOptionNameCenter;

  @NonNull
  public final TextView tvOptionNameLeft;

  @NonNull
  public final TextView tvOptionPercent;

  private HolderVoteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flAfterVoted, @NonNull ImageView ivVoted,
      @NonNull LinearLayout llBeforeVote, @NonNull ProgressView progressView,
      @NonNull TextView tvOptionNameCenter, @NonNull TextView tvOptionNameLeft,
      @NonNull TextView tvOptionPercent) {
    this.rootView = rootView;
    this.flAfterVoted = flAfterVoted;
    this.ivVoted = ivVoted;
    this.llBeforeVote = llBeforeVote;
    this.progressView = progressView;
    this.tvOptionNameCenter = tvOptionNameCenter;
    this.tvOptionNameLeft = tvOptionNameLeft;
    this.tvOptionPercent = tvOptionPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below. This needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_vote_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderVoteOptionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. With seven lookups in sequence, a missing tvOptionPercent is
    // reported only after the six before it have succeeded.
    int id;
    missingId: {
      id = R.id.flAfterVoted;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // If the view with this id is another type, ClassCastException is thrown here rather than
      // the missing-view exception.
      ConstraintLayout flAfterVoted = ViewBindings.findChildViewById(rootView, id);
      if (flAfterVoted == null) {
        break missingId;
      }

      id = R.id.ivVoted;
      ImageView ivVoted = ViewBindings.findChildViewById(rootView, id);
      if (ivVoted == null) {
        break missingId;
      }

      id = R.id.llBeforeVote;
      LinearLayout llBeforeVote = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeVote == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The view under this id must be a ProgressView or a subclass of it; any other type fails at
      // this assignment.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvOptionNameCenter;
      TextView tvOptionNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNameCenter == null) {
        break missingId;
      }

      id = R.id.tvOptionNameLeft;
      TextView tvOptionNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNameLeft == null) {
        break missingId;
      }

      id = R.id.tvOptionPercent;
      TextView tvOptionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPercent == null) {
        break missingId;
      }

      return new HolderVoteOptionBinding((LinearLayout) rootView, flAfterVoted, ivVoted,
          llBeforeVote, progressView, tvOptionNameCenter, tvOptionNameLeft, tvOptionPercent);
    }
    // The resource name of the first id whose lookup returned null becomes the message; the root
    // itself is cast only on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
