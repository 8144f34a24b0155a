/*
 * Binds the comment-info layout to a holder whose CardView root holds fifteen required children:
 * three ImageViews, four LinearLayouts, six TextViews, one ConstraintLayout and a PlutoView. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order. The first child
 * it cannot find stops the process, and its resource name goes into a NullPointerException. Only
 * when every lookup succeeds does bind call the constructor, so a holder never has a null field.
 * The fields are final, so a holder keeps the same views for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletia.core.component.others.imageslider.PlutoView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderCommentInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ImageView ivSpecialityBadge;

  @NonNull
  public final ImageView ivUpvote;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAuthorDepartment;

  @NonNull
  public final LinearLayout llAvatarAndFloor;

  /**
   * Unlike some other holders, llRoot here is a child found by id, not the root view, which is the
   * CardView returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUpvote;

  @NonNull
  public final PlutoView rvImages;

  @NonNull
  public final TextView tvAuthorDepartment;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvUpvote;

  /**
   * Only stores references; it is private, so bind is the sole path to an instance and every
   * argument has passed its null check.
   */
  private HolderCommentInfoBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clImages,
      @NonNull ImageView ivSpecialityBadge, @NonNull ImageView ivUpvote,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAuthorDepartment,
      @NonNull LinearLayout llAvatarAndFloor, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llUpvote, @NonNull PlutoView rvImages,
      @NonNull TextView tvAuthorDepartment, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentContent, @NonNull TextView tvFloor, @NonNull TextView tvPostTime,
      @NonNull TextView tvUpvote) {
    this.rootView = rootView;
    this.clImages = clImages;
    this.ivSpecialityBadge = ivSpecialityBadge;
    this.ivUpvote = ivUpvote;
    this.ivUserAvatar = ivUserAvatar;
    this.llAuthorDepartment = llAuthorDepartment;
    this.llAvatarAndFloor = llAvatarAndFloor;
    this.llRoot = llRoot;
    this.llUpvote = llUpvote;
    this.rvImages = rvImages;
    this.tvAuthorDepartment = tvAuthorDepartment;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentContent = tvCommentContent;
    this.tvFloor = tvFloor;
    this.tvPostTime = tvPostTime;
    this.tvUpvote = tvUpvote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, because attachToRoot is false;
    // addView then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_comment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if clImages and ivSpecialityBadge
      // exist but ivUpvote does not, the break happens after the third lookup, the message names
      // ivUpvote, and the later twelve lookups never run.
      id = R.id.clImages;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.ivSpecialityBadge;
      ImageView ivSpecialityBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialityBadge == null) {
        break missingId;
      }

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

      id = R.id.llAuthorDepartment;
      LinearLayout llAuthorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorDepartment == null) {
        break missingId;
      }

      id = R.id.llAvatarAndFloor;
      LinearLayout llAvatarAndFloor = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarAndFloor == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llUpvote;
      LinearLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // The result is assigned to a PlutoView, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view message.
      PlutoView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAuthorDepartment;
      TextView tvAuthorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDepartment == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvUpvote;
      TextView tvUpvote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpvote == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; six of them are TextViews and
      // four are LinearLayouts, so swapping two of the same type compiles but binds the wrong
      // views.
      return new HolderCommentInfoBinding((CardView) rootView, clImages, ivSpecialityBadge, ivUpvote,
          ivUserAvatar, llAuthorDepartment, llAvatarAndFloor, llRoot, llUpvote, rvImages,
          tvAuthorDepartment, tvAuthorName, tvCommentContent, tvFloor, tvPostTime, tvUpvote);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing view's
    // id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
