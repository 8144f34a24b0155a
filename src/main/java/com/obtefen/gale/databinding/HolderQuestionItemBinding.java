/*
 * Holds typed references to the eleven named views of the holder_question_item layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which finds each child by ID and passes
 * them all to the private constructor. An instance therefore exists only once every view was found
 * and cast. Callers reach the rating bar, comment field, option list, buttons and text views
 * through the public final fields, and reach the row itself through getRoot.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;
import com.obtefen.gale.mvvm.view.rate.survey.CustomRatingBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRatingBarView customRatingBarView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llButtonArea;

  /**
   * Typed ConstraintLayout, so bind casts the view with ID llCommentArea to ConstraintLayout, and
   * a layout that uses another class for that ID throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCommentArea;

  @NonNull
  public final LinearLayout llScoreArea;

  @NonNull
  public final NestedScrollView nsvChoiceArea;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvBtnNextQuestion;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so bind is the only way an instance is made, and every argument has already been
   * found there.
   */
  private HolderQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRatingBarView customRatingBarView, @NonNull EditText etComment,
      @NonNull LinearLayout llButtonArea, @NonNull ConstraintLayout llCommentArea,
      @NonNull LinearLayout llScoreArea, @NonNull NestedScrollView nsvChoiceArea,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvBtnNextQuestion,
      @NonNull TextView tvBtnSubmit, @NonNull TextView tvOrder, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.customRatingBarView = customRatingBarView;
    this.etComment = etComment;
    this.llButtonArea = llButtonArea;
    this.llCommentArea = llCommentArea;
    this.llScoreArea = llScoreArea;
    this.nsvChoiceArea = nsvChoiceArea;
    this.rvOptions = rvOptions;
    this.tvBtnNextQuestion = tvBtnNextQuestion;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvOrder = tvOrder;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated without parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the inflater returns the
    // layout root rather than parent, while passing parent still lets its LayoutParams be applied
    // to root. With a null parent and attachToParent true, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.holder_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, and id keeps the
    // last ID tried. Example: if etComment is absent, the block exits right after its check, the
    // message names etComment, and the nine views after it are never searched.
    missingId: {
      id = R.id.customRatingBarView;
      CustomRatingBarView customRatingBarView = (CustomRatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (customRatingBarView == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.llButtonArea;
      LinearLayout llButtonArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.llCommentArea;
      ConstraintLayout llCommentArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCommentArea == null) {
        break missingId;
      }

      id = R.id.llScoreArea;
      LinearLayout llScoreArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScoreArea == null) {
        break missingId;
      }

      id = R.id.nsvChoiceArea;
      NestedScrollView nsvChoiceArea = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvChoiceArea == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvBtnNextQuestion;
      TextView tvBtnNextQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNextQuestion == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eleven lookups succeed, so a root of
      // another class throws ClassCastException here rather than the missing-view exception.
      return new HolderQuestionItemBinding((LinearLayout) rootView, customRatingBarView, etComment,
          llButtonArea, llCommentArea, llScoreArea, nsvChoiceArea, rvOptions, tvBtnNextQuestion,
          tvBtnSubmit, tvOrder, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
