/*
 * Exposes the views of the holder_post_info layout as final fields: containers for images, tags,
 * votes and interactions, plus image and text views for the author, category, post content, counts
 * and vote state. inflate builds the tree and passes its root to bind. bind searches for each
 * required id one after another and either throws naming the first one absent or calls the private
 * constructor with all results. Constructor parameters and bind's argument list must line up, so
 * exposing another view takes a field, a constructor parameter, an assignment and a lookup, with
 * the arguments in matching order.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.torletia.core.component.others.imageslider.PlutoView;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderPostInfoBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; every lookup below searches beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields from clImages through tvVoteResult are in alphabetical order of name, and bind checks
   * them in that same order; the eight after them, ivSave to tvUserUpvoteCount, come separately
   * and are checked last.
   */
  @NonNull
  public final ConstraintLayout clImages;

  /**
   * flBlurImage and ivBlurImage are separate required ids; the FrameLayout and the ImageView are
   * looked up independently.
   */
  @NonNull
  public final FrameLayout flBlurImage;

  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final FrameLayout flUpvote;

  @NonNull
  public final ImageView ivBlurImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEditPost;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpecialityBadge;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAuthorDepartment;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPostInfo;

  @NonNull
  public final LinearLayout llPostInteractionContainer;

  @NonNull
  public final LinearLayout llPostTitle;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVotes;

  /**
   * Named with an rv prefix but typed PlutoView, not RecyclerView; callers get the PlutoView type,
   * and the view under R.id.rvImages must be assignable to it.
   */
  @NonNull
  public final PlutoView rvImages;

  @NonNull
  public final RecyclerView rvVotes;

  /**
   * Each field's lookup uses the R.id constant of the same name, so renaming a field here does not
   * change which view bind finds; the R.id reference in bind decides that.
   */
  @NonNull
  public final TextView tvAuthorDepartment;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBlockedPostHint;

  /**
   * A separate id from tvBlockedPostHint; both must exist in the layout, and each is checked on
   * its own.
   */
  @NonNull
  public final TextView tvBlockedPostHint2;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGoUpdateCharacter;

  @NonNull
  public final TextView tvIsDetented;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostSave;

  @NonNull
  public final TextView tvPostShare;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvVoteDescription;

  @NonNull
  public final TextView tvVoteRemainingTime;

  @NonNull
  public final TextView tvVoteResult;

  /**
   * ivSave is separate from llSave and tvPostSave above; all three are distinct required ids.
   */
  @NonNull
  public final ImageView ivSave;

  /**
   * ivUpvote, llUpvote and tvPostUpvote are required in addition to flUpvote, so the layout needs
   * all four ids or bind throws.
   */
  @NonNull
  public final ImageView ivUpvote;

  @NonNull
  public final LinearLayout llSuperLike;

  @NonNull
  public final LinearLayout llUpvote;

  @NonNull
  public final LinearLayout llUpvoteSuperLike;

  @NonNull
  public final TextView tvPostUpvote;

  @NonNull
  public final TextView tvSuperLike;

  /**
   * The last field checked by bind, so it is reported only when every other view was found.
   */
  @NonNull
  public final TextView tvUserUpvoteCount;

  @NonNull
  public static HolderPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the XML are not resolved, which matters if the
    // returned root is later added to a container that reads them.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, narrowing the View return type
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static HolderPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater apply the root's layout_width and layout_height for that
    // container type, while attachToRoot false keeps the root detached; callers that add the view
    // themselves pass attachToParent false.
    View root = inflater.inflate(R.layout.holder_post_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so bind is the only way in and every argument has already passed a null check. Many
   * parameters share a type, TextView above all, so the compiler cannot catch two swapped
   * arguments; the call in bind must list them in exactly this order.
   */
  private HolderPostInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clImages,
      @NonNull FrameLayout flBlurImage, @NonNull FlexboxLayout flTags, @NonNull FrameLayout flUpvote,
      @NonNull ImageView ivBlurImage, @NonNull ImageView ivComment, @NonNull ImageView ivEditPost,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpecialityBadge,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAuthorDepartment,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPostInfo, @NonNull LinearLayout llPostInteractionContainer,
      @NonNull LinearLayout llPostTitle, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llVotes, @NonNull PlutoView rvImages, @NonNull RecyclerView rvVotes,
      @NonNull TextView tvAuthorDepartment, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBlockedPostHint, @NonNull TextView tvBlockedPostHint2,
      @NonNull TextView tvCategory, @NonNull TextView tvGoUpdateCharacter,
      @NonNull TextView tvIsDetented, @NonNull TextView tvPostComment,
      @NonNull TextView tvPostContent, @NonNull TextView tvPostSave, @NonNull TextView tvPostShare,
      @NonNull TextView tvPostTime, @NonNull TextView tvPostTitle, @NonNull TextView tvReadMore,
      @NonNull TextView tvVoteDescription, @NonNull TextView tvVoteRemainingTime,
      @NonNull TextView tvVoteResult, @NonNull ImageView ivSave, @NonNull ImageView ivUpvote, @NonNull LinearLayout llSuperLike, @NonNull LinearLayout llUpvote, @NonNull LinearLayout llUpvoteSuperLike, @NonNull TextView tvPostUpvote, @NonNull TextView tvSuperLike, @NonNull TextView tvUserUpvoteCount) {
    // The eight later fields are assigned first; the order of assignment has no effect, since each
    // final field is set exactly once before the constructor returns and nothing reads them here.
    this.ivSave = ivSave;
    this.ivUpvote = ivUpvote;
    this.llSuperLike = llSuperLike;
    this.llUpvote = llUpvote;
    this.llUpvoteSuperLike = llUpvoteSuperLike;
    this.tvPostUpvote = tvPostUpvote;
    this.tvSuperLike = tvSuperLike;
    this.tvUserUpvoteCount = tvUserUpvoteCount;
    // Stored as received; getRoot hands back this same object.
    this.rootView = rootView;
    this.clImages = clImages;
    this.flBlurImage = flBlurImage;
    this.flTags = flTags;
    this.flUpvote = flUpvote;
    this.ivBlurImage = ivBlurImage;
    this.ivComment = ivComment;
    this.ivEditPost = ivEditPost;
    this.ivShare = ivShare;
    this.ivSpecialityBadge = ivSpecialityBadge;
    this.ivUserAvatar = ivUserAvatar;
    this.llAuthorDepartment = llAuthorDepartment;
    this.llCategory = llCategory;
    this.llComment = llComment;
    this.llPostInfo = llPostInfo;
    this.llPostInteractionContainer = llPostInteractionContainer;
    this.llPostTitle = llPostTitle;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llVotes = llVotes;
    this.rvImages = rvImages;
    this.rvVotes = rvVotes;
    this.tvAuthorDepartment = tvAuthorDepartment;
    this.tvAuthorName = tvAuthorName;
    this.tvBlockedPostHint = tvBlockedPostHint;
    this.tvBlockedPostHint2 = tvBlockedPostHint2;
    this.tvCategory = tvCategory;
    this.tvGoUpdateCharacter = tvGoUpdateCharacter;
    this.tvIsDetented = tvIsDetented;
    this.tvPostComment = tvPostComment;
    this.tvPostContent = tvPostContent;
    this.tvPostSave = tvPostSave;
    this.tvPostShare = tvPostShare;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    this.tvReadMore = tvReadMore;
    this.tvVoteDescription = tvVoteDescription;
    this.tvVoteRemainingTime = tvVoteRemainingTime;
    this.tvVoteResult = tvVoteResult;
  }

  @NonNull
  public static HolderPostInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the first missing view,
    // such as R.id.flTags when clImages and flBlurImage were found but flTags was not.
    int id;
    // All lookups sit in one labelled block, so any failure can break to the single error path
    // after it instead of each check throwing on its own.
    missingId: {
      id = R.id.clImages;
      // The assignment casts the found view to the declared type on the left, so a view of the
      // wrong class under this id throws ClassCastException here rather than the missing-view
      // exception.
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.flBlurImage;
      FrameLayout flBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (flBlurImage == null) {
        break missingId;
      }

      id = R.id.flTags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.flUpvote;
      FrameLayout flUpvote = ViewBindings.findChildViewById(rootView, id);
      if (flUpvote == null) {
        break missingId;
      }

      id = R.id.ivBlurImage;
      ImageView ivBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurImage == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivEditPost;
      ImageView ivEditPost = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPost == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSpecialityBadge;
      ImageView ivSpecialityBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialityBadge == null) {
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

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llPostInfo;
      LinearLayout llPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostInfo == null) {
        break missingId;
      }

      id = R.id.llPostInteractionContainer;
      LinearLayout llPostInteractionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostInteractionContainer == null) {
        break missingId;
      }

      id = R.id.llPostTitle;
      LinearLayout llPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPostTitle == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llVotes;
      LinearLayout llVotes = ViewBindings.findChildViewById(rootView, id);
      if (llVotes == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // Assigned to PlutoView, so the cast check here is against that class rather than against
      // RecyclerView.
      PlutoView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvVotes;
      RecyclerView rvVotes = ViewBindings.findChildViewById(rootView, id);
      if (rvVotes == null) {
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

      id = R.id.tvBlockedPostHint;
      TextView tvBlockedPostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedPostHint == null) {
        break missingId;
      }

      id = R.id.tvBlockedPostHint2;
      // Searched right after tvBlockedPostHint; if only tvBlockedPostHint2 is missing, the message
      // names it even though its sibling id was found.
      TextView tvBlockedPostHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedPostHint2 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvGoUpdateCharacter;
      TextView tvGoUpdateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUpdateCharacter == null) {
        break missingId;
      }

      id = R.id.tvIsDetented;
      TextView tvIsDetented = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDetented == null) {
        break missingId;
      }

      id = R.id.tvPostComment;
      TextView tvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostComment == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPostSave;
      TextView tvPostSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSave == null) {
        break missingId;
      }

      id = R.id.tvPostShare;
      TextView tvPostShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShare == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvVoteDescription;
      TextView tvVoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDescription == null) {
        break missingId;
      }

      id = R.id.tvVoteRemainingTime;
      TextView tvVoteRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvVoteResult;
      TextView tvVoteResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteResult == null) {
        break missingId;
      }

      // From here the lookups match the eight trailing fields; a layout lacking llSuperLike, for
      // example, fails only after all the earlier views were found, with the message naming
      // llSuperLike.
      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivUpvote;
      ImageView ivUpvote = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvote == null) {
        break missingId;
      }

      id = R.id.llSuperLike;
      LinearLayout llSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (llSuperLike == null) {
        break missingId;
      }

      id = R.id.llUpvote;
      LinearLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.llUpvoteSuperLike;
      LinearLayout llUpvoteSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (llUpvoteSuperLike == null) {
        break missingId;
      }

      id = R.id.tvPostUpvote;
      TextView tvPostUpvote = ViewBindings.findChildViewById(rootView, id);
      if (tvPostUpvote == null) {
        break missingId;
      }

      id = R.id.tvSuperLike;
      TextView tvSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLike == null) {
        break missingId;
      }

      id = R.id.tvUserUpvoteCount;
      TextView tvUserUpvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUpvoteCount == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child lookup succeeded; a root of
      // another class passes all the searches and then throws ClassCastException.
      return new HolderPostInfoBinding((LinearLayout) rootView, clImages, flBlurImage, flTags,
          flUpvote, ivBlurImage, ivComment, ivEditPost, ivShare, ivSpecialityBadge, ivUserAvatar,
          llAuthorDepartment, llCategory, llComment, llPostInfo, llPostInteractionContainer,
          llPostTitle, llSave, llShare, llVotes, rvImages, rvVotes, tvAuthorDepartment, tvAuthorName,
          tvBlockedPostHint, tvBlockedPostHint2, tvCategory, tvGoUpdateCharacter, tvIsDetented,
          tvPostComment, tvPostContent, tvPostSave, tvPostShare, tvPostTime, tvPostTitle, tvReadMore,
          tvVoteDescription, tvVoteRemainingTime, tvVoteResult, ivSave, ivUpvote, llSuperLike, llUpvote, llUpvoteSuperLike, tvPostUpvote, tvSuperLike, tvUserUpvoteCount);
    }
    // Reached only through a break; getResourceName gives a name of the form package:type/entry
    // for the stored id, and can itself throw Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
