/*
 * Gives typed access to the thirteen child views of the dialog_dating_filter layout so callers can
 * reach its seek bars, range view, flexbox and text views without repeated lookups. Callers get an
 * instance from an inflate overload, which inflates the layout and then delegates to bind, or by
 * calling bind on a view tree they already hold. bind looks up each child id in a fixed order and
 * throws at the first one that is absent; otherwise it passes them all to the private constructor.
 * Every field is final and set once, so an instance always reflects the views found at bind time.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.guilhe.views.SeekBarRangedView;
import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDatingFilterBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object bind received, cast to LinearLayout, and every other
   * field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flJobs;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final SeekBarRangedView sbrvAge;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvAnyJob;

  @NonNull
  public final TextView tvAnyone;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvFilterResult;

  @NonNull
  public final TextView tvMale;

  /**
   * With no parent the root is neither attached nor given parent-dependent layout params, so the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static DialogDatingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while leaving attachment to the step below; a null parent means no such params are
    // produced.
    View root = inflater.inflate(R.layout.dialog_dating_filter, parent, false);
    // Attachment happens before bind, so a missing child id still throws after the root has
    // already been added to parent; attachToParent may only be true with a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private DialogDatingFilterBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flJobs, @NonNull LinearLayout llAge, @NonNull LinearLayout llDistance, @NonNull LinearLayout llJob, @NonNull SeekBar sbDistance, @NonNull SeekBarRangedView sbrvAge, @NonNull TextView tvAgeRange, @NonNull TextView tvAnyJob, @NonNull TextView tvAnyone, @NonNull TextView tvDistance, @NonNull TextView tvFemale, @NonNull TextView tvFilterResult, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.flJobs = flJobs;
    this.llAge = llAge;
    this.llDistance = llDistance;
    this.llJob = llJob;
    this.sbDistance = sbDistance;
    this.sbrvAge = sbrvAge;
    this.tvAgeRange = tvAgeRange;
    this.tvAnyJob = tvAnyJob;
    this.tvAnyone = tvAnyone;
    this.tvDistance = tvDistance;
    this.tvFemale = tvFemale;
    this.tvFilterResult = tvFilterResult;
    this.tvMale = tvMale;
  }

  @NonNull
  public static DialogDatingFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block can name it, and the return inside the block is the only success
    // path.
    missingId: {
      id = R.id.flJobs;
      // Lookups run in declaration order and stop at the first miss; if both llAge and tvMale are
      // absent, only llAge is reported and tvMale is never searched.
      FlexboxLayout flJobs = ViewBindings.findChildViewById(rootView, id);
      if (flJobs == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llJob;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.sbDistance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sbrvAge;
      SeekBarRangedView sbrvAge = ViewBindings.findChildViewById(rootView, id);
      if (sbrvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeRange;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tvAnyJob;
      TextView tvAnyJob = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyJob == null) {
        break missingId;
      }

      id = R.id.tvAnyone;
      TextView tvAnyone = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyone == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvFilterResult;
      TextView tvFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterResult == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child id was found.
      return new DialogDatingFilterBinding((LinearLayout) rootView, flJobs, llAge, llDistance, llJob, sbDistance, sbrvAge, tvAgeRange, tvAnyJob, tvAnyone, tvDistance, tvFemale, tvFilterResult, tvMale);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
