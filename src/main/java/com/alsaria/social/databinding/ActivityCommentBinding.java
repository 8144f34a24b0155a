/*
 * Binds the views of the activity_comment layout to typed final fields, so callers reach each one
 * without doing their own lookups. Callers start from one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or they call bind directly on a root they already hold.
 * bind looks up twenty-eight child views by id in a fixed order and builds an instance only when
 * every lookup succeeds; otherwise it throws, naming the first absent id. getRoot then returns the
 * LinearLayout root so the caller can display or attach it.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.obtefen.gale.R;

/**
 * The constructor is private, so instances exist only through bind, and every public field has
 * passed its null check before a caller sees it.
 */
public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout by the cast there; it is kept private and
   * handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and marked NonNull, and bind keeps that promise by refusing
   * to construct when any lookup returns null.
   */
  @NonNull
  public final BottomAppBar babCommentSection;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flReplySection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivImageUploaded;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCanNotReply;

  @NonNull
  public final LinearLayout llCommentSection;

  @NonNull
  public final LinearLayout llImageAndSticker;

  @NonNull
  public final LinearLayout llImageUploaded;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPostContent;

  @NonNull
  public final LinearLayout llPostIsDeleted;

  @NonNull
  public final LinearLayout llPostIsDetented;

  @NonNull
  public final RecyclerView rvPostAndComments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCanNotReply;

  @NonNull
  public final TextView tvPostDeletedReason;

  @NonNull
  public final TextView tvUpdateCharacter;

  /**
   * Stores each argument unchanged with no checks of its own, relying on bind having already
   * rejected null views; the argument order must match the call in bind exactly, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull BottomAppBar babCommentSection,
      @NonNull ConstraintLayout clComment, @NonNull EditText etComment,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flReplySection,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivImageUploaded, @NonNull ImageView ivLoading,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSend, @NonNull ImageView ivSticker1,
      @NonNull ImageView ivSticker2, @NonNull ImageView ivUploadImage,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llCanNotReply,
      @NonNull LinearLayout llCommentSection, @NonNull LinearLayout llImageAndSticker,
      @NonNull LinearLayout llImageUploaded, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llPostContent, @NonNull LinearLayout llPostIsDeleted,
      @NonNull LinearLayout llPostIsDetented, @NonNull RecyclerView rvPostAndComments,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCanNotReply,
      @NonNull TextView tvPostDeletedReason, @NonNull TextView tvUpdateCharacter) {
    this.rootView = rootView;
    this.babCommentSection = babCommentSection;
    this.clComment = clComment;
    this.etComment = etComment;
    this.flContent = flContent;
    this.flReplySection = flReplySection;
    this.ivBack = ivBack;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImageUploaded = ivImageUploaded;
    this.ivLoading = ivLoading;
    this.ivQuestion = ivQuestion;
    this.ivSend = ivSend;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivUploadImage = ivUploadImage;
    this.ivUserAvatar = ivUserAvatar;
    this.llCanNotReply = llCanNotReply;
    this.llCommentSection = llCommentSection;
    this.llImageAndSticker = llImageAndSticker;
    this.llImageUploaded = llImageUploaded;
    this.llLoading = llLoading;
    this.llPostContent = llPostContent;
    this.llPostIsDeleted = llPostIsDeleted;
    this.llPostIsDetented = llPostIsDetented;
    this.rvPostAndComments = rvPostAndComments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCanNotReply = tvCanNotReply;
    this.tvPostDeletedReason = tvPostDeletedReason;
    this.tvUpdateCharacter = tvUpdateCharacter;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to build
   * LayoutParams from and are dropped.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so that its LayoutParams type is
    // applied to the root.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // Adding the view by hand after inflation gives the same tree as attachToRoot true while
    // keeping a reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the exception from bind, and when attachToParent was
    // true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, such as a root inflated elsewhere; rootView
   * itself must be a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with a
    // single break; control never falls off its end, because its last statement returns.
    missingId: {
      id = R.id.babCommentSection;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing carries the id; the result is typed by this
      // assignment, so a view of another class under this id fails with ClassCastException instead
      // of null.
      BottomAppBar babCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (babCommentSection == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flReplySection;
      FrameLayout flReplySection = ViewBindings.findChildViewById(rootView, id);
      if (flReplySection == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteImage;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.ivImageUploaded;
      ImageView ivImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUploaded == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSticker1;
      ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivSticker2;
      ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker2 == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCanNotReply;
      LinearLayout llCanNotReply = ViewBindings.findChildViewById(rootView, id);
      if (llCanNotReply == null) {
        break missingId;
      }

      id = R.id.llCommentSection;
      LinearLayout llCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (llCommentSection == null) {
        break missingId;
      }

      id = R.id.llImageAndSticker;
      LinearLayout llImageAndSticker = ViewBindings.findChildViewById(rootView, id);
      if (llImageAndSticker == null) {
        break missingId;
      }

      id = R.id.llImageUploaded;
      LinearLayout llImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (llImageUploaded == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llPostContent;
      LinearLayout llPostContent = ViewBindings.findChildViewById(rootView, id);
      if (llPostContent == null) {
        break missingId;
      }

      id = R.id.llPostIsDeleted;
      LinearLayout llPostIsDeleted = ViewBindings.findChildViewById(rootView, id);
      if (llPostIsDeleted == null) {
        break missingId;
      }

      id = R.id.llPostIsDetented;
      LinearLayout llPostIsDetented = ViewBindings.findChildViewById(rootView, id);
      if (llPostIsDetented == null) {
        break missingId;
      }

      id = R.id.rvPostAndComments;
      RecyclerView rvPostAndComments = ViewBindings.findChildViewById(rootView, id);
      if (rvPostAndComments == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCanNotReply;
      TextView tvCanNotReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotReply == null) {
        break missingId;
      }

      id = R.id.tvPostDeletedReason;
      TextView tvPostDeletedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDeletedReason == null) {
        break missingId;
      }

      // Lookups run in field order, so if both llLoading and tvUpdateCharacter were absent, the
      // exception would name llLoading, since its break comes first.
      id = R.id.tvUpdateCharacter;
      TextView tvUpdateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCharacter == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the cast of rootView to LinearLayout
      // happens here, after the children have been found.
      return new ActivityCommentBinding((LinearLayout) rootView, babCommentSection, clComment,
          etComment, flContent, flReplySection, ivBack, ivDeleteImage, ivImageUploaded, ivLoading,
          ivQuestion, ivSend, ivSticker1, ivSticker2, ivUploadImage, ivUserAvatar, llCanNotReply,
          llCommentSection, llImageAndSticker, llImageUploaded, llLoading, llPostContent,
          llPostIsDeleted, llPostIsDetented, rvPostAndComments, swipeRefreshLayout, tvCanNotReply,
          tvPostDeletedReason, tvUpdateCharacter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, and no binding is returned on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
