/*
 * Gives typed access to the layout_view_slider layout: a ConstraintLayout root holding a
 * RecyclerView, a TextView and six PlutoIndicator views. inflate creates the tree from the layout
 * resource, adds it to a parent only when asked, and hands it to bind. bind looks up each child by
 * ID in a fixed order and builds the binding only if all eight are found; otherwise it throws
 * naming the first missing ID.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torletia.core.component.others.imageslider.PlutoIndicator;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutViewSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each indicator field is required: bind refuses to build a binding unless all six are present.
   */
  @NonNull
  public final PlutoIndicator defaultBottomEndIndicator;

  @NonNull
  public final PlutoIndicator defaultBottomStartIndicator;

  @NonNull
  public final PlutoIndicator defaultCenterBottomIndicator;

  @NonNull
  public final PlutoIndicator defaultCenterTopEndIndicator;

  @NonNull
  public final PlutoIndicator defaultCenterTopIndicator;

  @NonNull
  public final PlutoIndicator defaultCenterTopStartIndicator;

  @NonNull
  public final RecyclerView rvSlider;

  @NonNull
  public final TextView txtIndicator;

  private LayoutViewSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlutoIndicator defaultBottomEndIndicator,
      @NonNull PlutoIndicator defaultBottomStartIndicator,
      @NonNull PlutoIndicator defaultCenterBottomIndicator,
      @NonNull PlutoIndicator defaultCenterTopEndIndicator,
      @NonNull PlutoIndicator defaultCenterTopIndicator,
      @NonNull PlutoIndicator defaultCenterTopStartIndicator, @NonNull RecyclerView rvSlider,
      @NonNull TextView txtIndicator) {
    this.rootView = rootView;
    this.defaultBottomEndIndicator = defaultBottomEndIndicator;
    this.defaultBottomStartIndicator = defaultBottomStartIndicator;
    this.defaultCenterBottomIndicator = defaultCenterBottomIndicator;
    this.defaultCenterTopEndIndicator = defaultCenterTopEndIndicator;
    this.defaultCenterTopIndicator = defaultCenterTopIndicator;
    this.defaultCenterTopStartIndicator = defaultCenterTopStartIndicator;
    this.rvSlider = rvSlider;
    this.txtIndicator = txtIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for it without attaching; the add
    // below happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_view_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSliderBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup fails and breaks out, it
    // still names that view for the error message.
    int id;
    // Each null check breaks out of this labeled block instead of returning, so all failures share
    // the single throw after it.
    missingId: {
      id = R.id.default_bottom_end_indicator;
      PlutoIndicator defaultBottomEndIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomEndIndicator == null) {
        break missingId;
      }

      id = R.id.default_bottom_start_indicator;
      PlutoIndicator defaultBottomStartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomStartIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_bottom_indicator;
      PlutoIndicator defaultCenterBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterBottomIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_top_end_indicator;
      PlutoIndicator defaultCenterTopEndIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopEndIndicator == null) {
        break missingId;
      }

      // For example, if default_center_top_indicator is missing, the five lookups above succeed,
      // id is set here, the check breaks out, and the exception names this ID; the later lookups
      // never run.
      id = R.id.default_center_top_indicator;
      PlutoIndicator defaultCenterTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_top_start_indicator;
      PlutoIndicator defaultCenterTopStartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopStartIndicator == null) {
        break missingId;
      }

      id = R.id.rvSlider;
      RecyclerView rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      id = R.id.txt_indicator;
      TextView txtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new LayoutViewSliderBinding((ConstraintLayout) rootView, defaultBottomEndIndicator,
          defaultBottomStartIndicator, defaultCenterBottomIndicator, defaultCenterTopEndIndicator,
          defaultCenterTopIndicator, defaultCenterTopStartIndicator, rvSlider, txtIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
