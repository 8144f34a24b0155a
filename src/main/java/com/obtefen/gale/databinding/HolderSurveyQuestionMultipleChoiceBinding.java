/*
 * Holds the question number, question text and option list views of the
 * holder_survey_question_multiple_choice layout. The inflate overloads feed the inflated root to
 * bind. bind looks up rvOptions, tvOrder and tvQuestion in that order and builds the binding only
 * when all three exist. These views use the same R.id constants as the matching fields of
 * HolderQuestionItemBinding, but this layout needs only these three.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderSurveyQuestionMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private HolderSurveyQuestionMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvOrder, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvOrder = tvOrder;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSurveyQuestionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSurveyQuestionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root rather than parent. The root is
    // added afterwards only when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_survey_question_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSurveyQuestionMultipleChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If rvOptions is found but tvOrder is not, id still holds tvOrder's ID when the block is
    // left. The exception then names tvOrder, and tvQuestion is never searched.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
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

      return new HolderSurveyQuestionMultipleChoiceBinding((LinearLayout) rootView, rvOptions,
          tvOrder, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
