/*
 * Gives typed access to the views of the holder_hospital_comment_item layout, whose root is a
 * CardView. Either inflate overload expands the layout and hands the root to bind. bind fetches
 * eleven children by id in field order and passes them, with the cast root, to the private
 * constructor. The first failed lookup ends the search and surfaces as a NullPointerException
 * naming that id.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderHospitalCommentItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CardView; it is the exact view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUpvote;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAuthorInfo;

  @NonNull
  public final LinearLayout llUpvote;

  /**
   * RatingBar child; this class only locates it, and nothing here sets its rating or any listener.
   */
  @NonNull
  public final RatingBar rbRatingBar;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvUpvote;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private HolderHospitalCommentItemBinding(@NonNull CardView rootView, @NonNull ImageView ivUpvote,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAuthorInfo,
      @NonNull LinearLayout llUpvote, @NonNull RatingBar rbRatingBar,
      @NonNull TextView tvAuthorInfo, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyName, @NonNull TextView tvRate,
      @NonNull TextView tvUpvote) {
    this.rootView = rootView;
    this.ivUpvote = ivUpvote;
    this.ivUserAvatar = ivUserAvatar;
    this.llAuthorInfo = llAuthorInfo;
    this.llUpvote = llUpvote;
    this.rbRatingBar = rbRatingBar;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvCommentContent = tvCommentContent;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvRate = tvRate;
    this.tvUpvote = tvUpvote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without container layout params and left detached.
   */
  @NonNull
  public static HolderHospitalCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. Attaching, when requested, is a
   * separate addView call, so parent must be non-null in that case, and the root is already
   * attached if bind later throws.
   */
  @NonNull
  public static HolderHospitalCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hospital_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView. The cast happens only after all eleven child lookups succeed, so
   * a missing child is reported before a wrong root type would throw ClassCastException.
   */
  @NonNull
  public static HolderHospitalCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, so if both llUpvote and tvRate are missing, only llUpvote is
    // named: id is R.id.llUpvote when the block is left.
    missingId: {
      id = R.id.ivUpvote;
      ImageView ivUpvote = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvote == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAuthorInfo;
      LinearLayout llAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorInfo == null) {
        break missingId;
      }

      id = R.id.llUpvote;
      LinearLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.rbRatingBar;
      RatingBar rbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvAuthorInfo;
      TextView tvAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvUpvote;
      TextView tvUpvote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvote == null) {
        break missingId;
      }

      return new HolderHospitalCommentItemBinding((CardView) rootView, ivUpvote, ivUserAvatar,
          llAuthorInfo, llUpvote, rbRatingBar, tvAuthorInfo, tvCommentContent, tvCompany,
          tvCompanyName, tvRate, tvUpvote);
    }
    // Maps the failed id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
