/*
 * Binds the views of the holder_debate_post_info_debate layout, whose root is a CardView, to typed
 * final fields so callers reach each child without looking it up themselves. Both inflate
 * overloads end in bind. bind resolves every required child id in a fixed order and passes the
 * results to the private constructor. It also builds a nested ViewDebateDetailBinding from the
 * included viewDebateDetail view. An instance exists only when every listed view was found, and
 * each field then refers to a view inside the tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obtefen.gale.R;

/**
 * Every field is final and set once by the constructor, so the references never change after bind
 * returns; the displayed content changes through these views, not through the binding.
 */
public final class HolderDebatePostInfoDebateBinding implements ViewBinding {
  /**
   * The layout root. The same object is also exposed as llRoot, and getRoot returns it typed as
   * CardView rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Checked first in bind. If the root is not a ViewGroup, findChildViewById returns null here and
   * the error names this id.
   */
  @NonNull
  public final CardView cvVoteProgressBar;

  @NonNull
  public final FrameLayout flBlurImage;

  @NonNull
  public final FrameLayout flUpvote;

  @NonNull
  public final ImageView ivBlurImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEditPost;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUpvote;

  @NonNull
  public final ImageView ivVoteOptionOneVoted;

  @NonNull
  public final ImageView ivVoteOptionTwoVoted;

  @NonNull
  public final LinearLayout llBlurContent;

  @NonNull
  public final LinearLayout llButtonArea;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPostExtraInfo;

  @NonNull
  public final LinearLayout llPostInfo;

  @NonNull
  public final LinearLayout llPostStatics;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so llRoot and rootView always
   * point at the same CardView.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShowVoteOptions;

  @NonNull
  public final LinearLayout llSuperLike;

  /**
   * Typed as ConstraintLayout, unlike its LinearLayout neighbours. bind casts each found view to
   * its declared type, so the layout must keep this element a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llUpvote;

  @NonNull
  public final LinearLayout llUpvoteSuperLike;

  @NonNull
  public final LinearLayout llVoteOptionOne;

  @NonNull
  public final LinearLayout llVoteOptionTwo;

  @NonNull
  public final LinearLayout llVoteProgressBar;

  @NonNull
  public final LinearLayout llVoteStatics;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvBlockedPostHint;

  @NonNull
  public final TextView tvBlockedPostHint2;

  @NonNull
  public final TextView tvGoUpdateCharacter;

  @NonNull
  public final TextView tvIsDetented;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final TextView tvPostSave;

  @NonNull
  public final TextView tvPostShare;

  @NonNull
  public final TextView tvPostUpvote;

  @NonNull
  public final TextView tvSuperLike;

  @NonNull
  public final TextView tvUserUpvoteCount;

  @NonNull
  public final TextView tvVoteDescription;

  @NonNull
  public final TextView tvVoteOptionOne;

  @NonNull
  public final TextView tvVoteOptionTwo;

  @NonNull
  public final TextView tvVoteRemainingTime;

  @NonNull
  public final TextView tvVoteResult;

  /**
   * Holds a nested binding, not a raw view, built from the included layout; that layout's children
   * are reached through this object's fields.
   */
  @NonNull
  public final ViewDebateDetailBinding viewDebateDetail;

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HolderDebatePostInfoDebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Implements ViewBinding with a covariant CardView return, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static HolderDebatePostInfoDebateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build the root's layout params
    // but returns the root itself rather than parent, and bind needs the root.
    View root = inflater.inflate(R.layout.holder_debate_post_info_debate, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of through the inflater, keeps root as the view that is
      // handed to bind.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing view therefore throws after
    // addView has already placed the incomplete root into parent.
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references.
   */
  private HolderDebatePostInfoDebateBinding(@NonNull CardView rootView,
      @NonNull CardView cvVoteProgressBar, @NonNull FrameLayout flBlurImage,
      @NonNull FrameLayout flUpvote, @NonNull ImageView ivBlurImage, @NonNull ImageView ivComment,
      @NonNull ImageView ivEditPost, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull ImageView ivUpvote, @NonNull ImageView ivVoteOptionOneVoted,
      @NonNull ImageView ivVoteOptionTwoVoted, @NonNull LinearLayout llBlurContent,
      @NonNull LinearLayout llButtonArea, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPostExtraInfo, @NonNull LinearLayout llPostInfo,
      @NonNull LinearLayout llPostStatics, @NonNull CardView llRoot, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShowVoteOptions,
      @NonNull LinearLayout llSuperLike, @NonNull ConstraintLayout llUpvote,
      @NonNull LinearLayout llUpvoteSuperLike, @NonNull LinearLayout llVoteOptionOne,
      @NonNull LinearLayout llVoteOptionTwo, @NonNull LinearLayout llVoteProgressBar,
      @NonNull LinearLayout llVoteStatics, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView tvBlockedPostHint, @NonNull TextView tvBlockedPostHint2,
      @NonNull TextView tvGoUpdateCharacter, @NonNull TextView tvIsDetented,
      @NonNull TextView tvPostComment, @NonNull TextView tvPostSave, @NonNull TextView tvPostShare,
      @NonNull TextView tvPostUpvote, @NonNull TextView tvSuperLike,
      @NonNull TextView tvUserUpvoteCount, @NonNull TextView tvVoteDescription,
      @NonNull TextView tvVoteOptionOne, @NonNull TextView tvVoteOptionTwo,
      @NonNull TextView tvVoteRemainingTime, @NonNull TextView tvVoteResult,
      @NonNull ViewDebateDetailBinding viewDebateDetail) {
    this.rootView = rootView;
    this.cvVoteProgressBar = cvVoteProgressBar;
    this.flBlurImage = flBlurImage;
    this.flUpvote = flUpvote;
    this.ivBlurImage = ivBlurImage;
    this.ivComment = ivComment;
    this.ivEditPost = ivEditPost;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivUpvote = ivUpvote;
    this.ivVoteOptionOneVoted = ivVoteOptionOneVoted;
    this.ivVoteOptionTwoVoted = ivVoteOptionTwoVoted;
    this.llBlurContent = llBlurContent;
    this.llButtonArea = llButtonArea;
    this.llComment = llComment;
    this.llPostExtraInfo = llPostExtraInfo;
    this.llPostInfo = llPostInfo;
    this.llPostStatics = llPostStatics;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShowVoteOptions = llShowVoteOptions;
    this.llSuperLike = llSuperLike;
    this.llUpvote = llUpvote;
    this.llUpvoteSuperLike = llUpvoteSuperLike;
    this.llVoteOptionOne = llVoteOptionOne;
    this.llVoteOptionTwo = llVoteOptionTwo;
    this.llVoteProgressBar = llVoteProgressBar;
    this.llVoteStatics = llVoteStatics;
    this.progressBar = progressBar;
    this.tvBlockedPostHint = tvBlockedPostHint;
    this.tvBlockedPostHint2 = tvBlockedPostHint2;
    this.tvGoUpdateCharacter = tvGoUpdateCharacter;
    this.tvIsDetented = tvIsDetented;
    this.tvPostComment = tvPostComment;
    this.tvPostSave = tvPostSave;
    this.tvPostShare = tvPostShare;
    this.tvPostUpvote = tvPostUpvote;
    this.tvSuperLike = tvSuperLike;
    this.tvUserUpvoteCount = tvUserUpvoteCount;
    this.tvVoteDescription = tvVoteDescription;
    this.tvVoteOptionOne = tvVoteOptionOne;
    this.tvVoteOptionTwo = tvVoteOptionTwo;
    this.tvVoteRemainingTime = tvVoteRemainingTime;
    this.tvVoteResult = tvVoteResult;
    this.viewDebateDetail = viewDebateDetail;
  }

  /**
   * Throws NullPointerException naming the first id, in the order below, that cannot be found
   * under rootView. Later ids are not checked, so fixing one missing view can expose the next. It
   * throws ClassCastException instead when a view exists with a class other than its local's type,
   * or when rootView is not a CardView.
   */
  @NonNull
  public static HolderDebatePostInfoDebateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The success path returns inside this labeled block, so leaving it always happens through a
    // break. The code after the block therefore runs only while id holds the id of the missing
    // view.
    missingId: {
      id = R.id.cvVoteProgressBar;
      // findChildViewById searches the root's descendants, not the root view itself, and returns
      // null when the root is not a ViewGroup.
      CardView cvVoteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cvVoteProgressBar == null) {
        break missingId;
      }

      id = R.id.flBlurImage;
      FrameLayout flBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (flBlurImage == null) {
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

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUpvote;
      ImageView ivUpvote = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvote == null) {
        break missingId;
      }

      id = R.id.ivVoteOptionOneVoted;
      ImageView ivVoteOptionOneVoted = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteOptionOneVoted == null) {
        break missingId;
      }

      id = R.id.ivVoteOptionTwoVoted;
      ImageView ivVoteOptionTwoVoted = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteOptionTwoVoted == null) {
        break missingId;
      }

      id = R.id.llBlurContent;
      LinearLayout llBlurContent = ViewBindings.findChildViewById(rootView, id);
      if (llBlurContent == null) {
        break missingId;
      }

      id = R.id.llButtonArea;
      LinearLayout llButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llPostExtraInfo;
      LinearLayout llPostExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostExtraInfo == null) {
        break missingId;
      }

      id = R.id.llPostInfo;
      LinearLayout llPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostInfo == null) {
        break missingId;
      }

      id = R.id.llPostStatics;
      LinearLayout llPostStatics = ViewBindings.findChildViewById(rootView, id);
      if (llPostStatics == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById never matches rootView itself; it is
      // cast instead. id is left unchanged because this step cannot fail as missing.
      CardView llRoot = (CardView) rootView;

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

      id = R.id.llShowVoteOptions;
      LinearLayout llShowVoteOptions = ViewBindings.findChildViewById(rootView, id);
      if (llShowVoteOptions == null) {
        break missingId;
      }

      id = R.id.llSuperLike;
      LinearLayout llSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (llSuperLike == null) {
        break missingId;
      }

      id = R.id.llUpvote;
      // The generic lookup infers its type from this local, so the cast to ConstraintLayout
      // happens at this assignment and fails here if the element has another class.
      ConstraintLayout llUpvote = ViewBindings.findChildViewById(rootView, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.llUpvoteSuperLike;
      LinearLayout llUpvoteSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (llUpvoteSuperLike == null) {
        break missingId;
      }

      id = R.id.llVoteOptionOne;
      LinearLayout llVoteOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (llVoteOptionOne == null) {
        break missingId;
      }

      id = R.id.llVoteOptionTwo;
      LinearLayout llVoteOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llVoteOptionTwo == null) {
        break missingId;
      }

      id = R.id.llVoteProgressBar;
      LinearLayout llVoteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llVoteProgressBar == null) {
        break missingId;
      }

      id = R.id.llVoteStatics;
      LinearLayout llVoteStatics = ViewBindings.findChildViewById(rootView, id);
      if (llVoteStatics == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The same rule applies here: the layout element must be a LinearProgressIndicator or a
      // subclass of it.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBlockedPostHint;
      TextView tvBlockedPostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedPostHint == null) {
        break missingId;
      }

      id = R.id.tvBlockedPostHint2;
      TextView tvBlockedPostHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedPostHint2 == null) {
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

      id = R.id.tvVoteDescription;
      TextView tvVoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteDescription == null) {
        break missingId;
      }

      id = R.id.tvVoteOptionOne;
      TextView tvVoteOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteOptionOne == null) {
        break missingId;
      }

      id = R.id.tvVoteOptionTwo;
      TextView tvVoteOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteOptionTwo == null) {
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

      id = R.id.viewDebateDetail;
      // Looked up as a plain View because this field's type is the included layout's binding,
      // which is built from that view next.
      View viewDebateDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDebateDetail == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside viewDebateDetail. It can still fail after
      // every outer check has passed.
      ViewDebateDetailBinding binding_viewDebateDetail = ViewDebateDetailBinding.bind(viewDebateDetail);

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so a swap would still compile and would assign the wrong views.
      return new HolderDebatePostInfoDebateBinding((CardView) rootView, cvVoteProgressBar,
          flBlurImage, flUpvote, ivBlurImage, ivComment, ivEditPost, ivSave, ivShare, ivUpvote,
          ivVoteOptionOneVoted, ivVoteOptionTwoVoted, llBlurContent, llButtonArea, llComment,
          llPostExtraInfo, llPostInfo, llPostStatics, llRoot, llSave, llShare, llShowVoteOptions,
          llSuperLike, llUpvote, llUpvoteSuperLike, llVoteOptionOne, llVoteOptionTwo,
          llVoteProgressBar, llVoteStatics, progressBar, tvBlockedPostHint, tvBlockedPostHint2,
          tvGoUpdateCharacter, tvIsDetented, tvPostComment, tvPostSave, tvPostShare, tvPostUpvote,
          tvSuperLike, tvUserUpvoteCount, tvVoteDescription, tvVoteOptionOne, tvVoteOptionTwo,
          tvVoteRemainingTime, tvVoteResult, binding_viewDebateDetail);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing tvVoteResult is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view this binding declares non-null ends here, before any instance is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
