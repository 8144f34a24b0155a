/*
 * Gives typed access to the views of the fragment_survey_info layout. Either inflate overload
 * expands the layout and passes its root to bind. bind fetches eighteen required children by id,
 * casts the root to LinearLayout and feeds everything into the private constructor, so callers get
 * an instance only through these static methods. The object holds final references fixed at bind
 * time, and getRoot returns the same LinearLayout that bind received.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyInfoBinding implements ViewBinding {
  /**
   * The top-level view, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given, so it is that exact view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six LinearLayout children, each resolved by its own id in bind; none can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llFacility;

  @NonNull
  public final LinearLayout llJobTitle;

  @NonNull
  public final LinearLayout llJobType;

  /**
   * RecyclerView children; this class only locates them, and nothing here sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final RecyclerView rvJobTitle;

  @NonNull
  public final RecyclerView rvJobType;

  /**
   * First of nine TextView children, which bind looks up last, in the same order as these fields.
   */
  @NonNull
  public final TextView tvAgeOrder;

  @NonNull
  public final TextView tvBtnStartReview;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentOrder;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvFacilityOrder;

  @NonNull
  public final TextView tvJobTitleOrder;

  @NonNull
  public final TextView tvJobTypeOrder;

  @NonNull
  public final TextView tvSurveyDescription;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * was found.
   */
  private FragmentSurveyInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llFacility, @NonNull LinearLayout llJobTitle,
      @NonNull LinearLayout llJobType, @NonNull RecyclerView rvAge, @NonNull RecyclerView rvJobTitle,
      @NonNull RecyclerView rvJobType, @NonNull TextView tvAgeOrder,
      @NonNull TextView tvBtnStartReview, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentOrder, @NonNull TextView tvFacility,
      @NonNull TextView tvFacilityOrder, @NonNull TextView tvJobTitleOrder,
      @NonNull TextView tvJobTypeOrder, @NonNull TextView tvSurveyDescription) {
    this.rootView = rootView;
    this.llAge = llAge;
    this.llContent = llContent;
    this.llDepartment = llDepartment;
    this.llFacility = llFacility;
    this.llJobTitle = llJobTitle;
    this.llJobType = llJobType;
    this.rvAge = rvAge;
    this.rvJobTitle = rvJobTitle;
    this.rvJobType = rvJobType;
    this.tvAgeOrder = tvAgeOrder;
    this.tvBtnStartReview = tvBtnStartReview;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentOrder = tvDepartmentOrder;
    this.tvFacility = tvFacility;
    this.tvFacilityOrder = tvFacilityOrder;
    this.tvJobTitleOrder = tvJobTitleOrder;
    this.tvJobTypeOrder = tvJobTypeOrder;
    this.tvSurveyDescription = tvSurveyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSurveyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the parent only supplies layout params, then adds the
   * root itself when asked. parent must be non-null whenever attachToParent is true, since addView
   * is called on it. The root is attached before bind runs, so a missing child still throws after
   * the root is already in the parent.
   */
  @NonNull
  public static FragmentSurveyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order and stops at the first lookup that returns null, so
   * only one missing id is reported even if several are absent.
   */
  @NonNull
  public static FragmentSurveyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id currently being looked up, so after a break the code below the block
    // knows which lookup failed. For example, if llAge is found but llContent is not, id equals
    // R.id.llContent at the break.
    missingId: {
      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llFacility;
      LinearLayout llFacility = ViewBindings.findChildViewById(rootView, id);
      if (llFacility == null) {
        break missingId;
      }

      id = R.id.llJobTitle;
      LinearLayout llJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (llJobTitle == null) {
        break missingId;
      }

      id = R.id.llJobType;
      LinearLayout llJobType = ViewBindings.findChildViewById(rootView, id);
      if (llJobType == null) {
        break missingId;
      }

      id = R.id.rvAge;
      RecyclerView rvAge = ViewBindings.findChildViewById(rootView, id);
      if (rvAge == null) {
        break missingId;
      }

      id = R.id.rvJobTitle;
      RecyclerView rvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvJobTitle == null) {
        break missingId;
      }

      id = R.id.rvJobType;
      RecyclerView rvJobType = ViewBindings.findChildViewById(rootView, id);
      if (rvJobType == null) {
        break missingId;
      }

      id = R.id.tvAgeOrder;
      TextView tvAgeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeOrder == null) {
        break missingId;
      }

      id = R.id.tvBtnStartReview;
      TextView tvBtnStartReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStartReview == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDepartmentOrder;
      TextView tvDepartmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentOrder == null) {
        break missingId;
      }

      id = R.id.tvFacility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tvFacilityOrder;
      TextView tvFacilityOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityOrder == null) {
        break missingId;
      }

      id = R.id.tvJobTitleOrder;
      TextView tvJobTitleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitleOrder == null) {
        break missingId;
      }

      id = R.id.tvJobTypeOrder;
      TextView tvJobTypeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTypeOrder == null) {
        break missingId;
      }

      id = R.id.tvSurveyDescription;
      TextView tvSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDescription == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast to LinearLayout only
      // here, so a missing child is reported before a wrong root type, which would throw
      // ClassCastException.
      return new FragmentSurveyInfoBinding((LinearLayout) rootView, llAge, llContent, llDepartment,
          llFacility, llJobTitle, llJobType, rvAge, rvJobTitle, rvJobType, tvAgeOrder,
          tvBtnStartReview, tvDepartment, tvDepartmentOrder, tvFacility, tvFacilityOrder,
          tvJobTitleOrder, tvJobTypeOrder, tvSurveyDescription);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is thrown as a NullPointerException instead of being returned as
    // null, so the failure shows up at binding time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
