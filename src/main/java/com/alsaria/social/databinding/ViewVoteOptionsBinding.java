/*
 * Binds the view_vote_options layout: a LinearLayout root holding an ImageView, a RecyclerView of
 * poll options, four TextViews and a LinearLayout named voteTime. bind resolves the children one
 * at a time in a fixed order and builds the binding only when every lookup succeeds. The first
 * failed lookup ends the block and is reported by resource name. The inflate overloads inflate the
 * layout and route through bind, so every instance comes from a successful bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ViewVoteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteVoteOptions;

  /**
   * Not looked up by id: it is the same object as the root, so llRoot and getRoot() return one
   * view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvPollOptions;

  /**
   * The four TextViews are looked up in the order tvFiveDays, tvFourteenDays, tvSevenDays,
   * tvThreeDays. That order decides which one an error names when several are missing.
   */
  @NonNull
  public final TextView tvFiveDays;

  @NonNull
  public final TextView tvFourteenDays;

  @NonNull
  public final TextView tvSevenDays;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final LinearLayout voteTime;

  private ViewVoteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteVoteOptions, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvPollOptions, @NonNull TextView tvFiveDays,
      @NonNull TextView tvFourteenDays, @NonNull TextView tvSevenDays,
      @NonNull TextView tvThreeDays, @NonNull LinearLayout voteTime) {
    this.rootView = rootView;
    this.ivDeleteVoteOptions = ivDeleteVoteOptions;
    this.llRoot = llRoot;
    this.rvPollOptions = rvPollOptions;
    this.tvFiveDays = tvFiveDays;
    this.tvFourteenDays = tvFourteenDays;
    this.tvSevenDays = tvSevenDays;
    this.tvThreeDays = tvThreeDays;
    this.voteTime = voteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_vote_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoteOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // llRoot needs no lookup, so id is not updated for it. A break after that point carries the id
    // of the view just searched for, for example rvPollOptions when that list is missing.
    missingId: {
      id = R.id.ivDeleteVoteOptions;
      ImageView ivDeleteVoteOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVoteOptions == null) {
        break missingId;
      }

      // llRoot is the root layout itself
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rvPollOptions;
      RecyclerView rvPollOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPollOptions == null) {
        break missingId;
      }

      id = R.id.tvFiveDays;
      TextView tvFiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDays == null) {
        break missingId;
      }

      id = R.id.tvFourteenDays;
      TextView tvFourteenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFourteenDays == null) {
        break missingId;
      }

      id = R.id.tvSevenDays;
      TextView tvSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDays == null) {
        break missingId;
      }

      id = R.id.tvThreeDays;
      TextView tvThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.id.voteTime;
      LinearLayout voteTime = ViewBindings.findChildViewById(rootView, id);
      if (voteTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot after the same cast. A root
      // that is not a LinearLayout has already failed the earlier cast before reaching this point.
      return new ViewVoteOptionsBinding((LinearLayout) rootView, ivDeleteVoteOptions, llRoot,
          rvPollOptions, tvFiveDays, tvFourteenDays, tvSevenDays, tvThreeDays, voteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
