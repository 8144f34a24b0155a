/*
 * Wraps dialog_character_update_success in sixteen typed view references: eight LinearLayout
 * containers, one ImageView and seven TextViews, grouped under the Apen, Nurse and Phar names the
 * layout uses. inflate creates the view tree and passes its root to bind. bind walks all sixteen
 * ids in a fixed order and stops at the first one not found, so only a complete set reaches the
 * private constructor. The binding holds views only, with no logic of its own.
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

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class DialogCharacterUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clApenFacility;

  @NonNull
  public final LinearLayout clNurseDepartment;

  @NonNull
  public final LinearLayout clNurseFacility;

  @NonNull
  public final LinearLayout clPharFacility;

  @NonNull
  public final LinearLayout clPharPosition;

  @NonNull
  public final ImageView ivFacilityNext;

  @NonNull
  public final LinearLayout llApen;

  @NonNull
  public final LinearLayout llNurse;

  @NonNull
  public final LinearLayout llPhar;

  @NonNull
  public final TextView tvApenFacility;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvPharFacility;

  @NonNull
  public final TextView tvPharPosition;

  /**
   * Takes views that bind has already checked for null. The argument order must match the call at
   * the end of bind, because many parameters share the LinearLayout or TextView type and a swap
   * would still compile.
   */
  private DialogCharacterUpdateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clApenFacility, @NonNull LinearLayout clNurseDepartment,
      @NonNull LinearLayout clNurseFacility, @NonNull LinearLayout clPharFacility,
      @NonNull LinearLayout clPharPosition, @NonNull ImageView ivFacilityNext,
      @NonNull LinearLayout llApen, @NonNull LinearLayout llNurse, @NonNull LinearLayout llPhar,
      @NonNull TextView tvApenFacility, @NonNull TextView tvBtnOk, @NonNull TextView tvContent,
      @NonNull TextView tvDepartment, @NonNull TextView tvFacility, @NonNull TextView tvPharFacility,
      @NonNull TextView tvPharPosition) {
    this.rootView = rootView;
    this.clApenFacility = clApenFacility;
    this.clNurseDepartment = clNurseDepartment;
    this.clNurseFacility = clNurseFacility;
    this.clPharFacility = clPharFacility;
    this.clPharPosition = clPharPosition;
    this.ivFacilityNext = ivFacilityNext;
    this.llApen = llApen;
    this.llNurse = llNurse;
    this.llPhar = llPhar;
    this.tvApenFacility = tvApenFacility;
    this.tvBtnOk = tvBtnOk;
    this.tvContent = tvContent;
    this.tvDepartment = tvDepartment;
    this.tvFacility = tvFacility;
    this.tvPharFacility = tvPharFacility;
    this.tvPharPosition = tvPharPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCharacterUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent LayoutParams to
    // apply to. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharacterUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the root's layout
    // parameters for that parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_character_update_success, parent, false);
    // An attachToParent of true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharacterUpdateSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All sixteen lookups share one exit: each sets id before searching, and a null result breaks
    // to the error path below. If tvBtnOk and tvPharPosition were both absent, the earlier check,
    // tvBtnOk, is the one reported.
    missingId: {
      id = R.id.clApenFacility;
      // findChildViewById searches below the root and skips the root itself, so the root cannot
      // satisfy any of these ids.
      LinearLayout clApenFacility = ViewBindings.findChildViewById(rootView, id);
      if (clApenFacility == null) {
        break missingId;
      }

      id = R.id.clNurseDepartment;
      LinearLayout clNurseDepartment = ViewBindings.findChildViewById(rootView, id);
      if (clNurseDepartment == null) {
        break missingId;
      }

      id = R.id.clNurseFacility;
      LinearLayout clNurseFacility = ViewBindings.findChildViewById(rootView, id);
      if (clNurseFacility == null) {
        break missingId;
      }

      id = R.id.clPharFacility;
      LinearLayout clPharFacility = ViewBindings.findChildViewById(rootView, id);
      if (clPharFacility == null) {
        break missingId;
      }

      id = R.id.clPharPosition;
      LinearLayout clPharPosition = ViewBindings.findChildViewById(rootView, id);
      if (clPharPosition == null) {
        break missingId;
      }

      id = R.id.ivFacilityNext;
      ImageView ivFacilityNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilityNext == null) {
        break missingId;
      }

      id = R.id.llApen;
      LinearLayout llApen = ViewBindings.findChildViewById(rootView, id);
      if (llApen == null) {
        break missingId;
      }

      id = R.id.llNurse;
      LinearLayout llNurse = ViewBindings.findChildViewById(rootView, id);
      if (llNurse == null) {
        break missingId;
      }

      id = R.id.llPhar;
      LinearLayout llPhar = ViewBindings.findChildViewById(rootView, id);
      if (llPhar == null) {
        break missingId;
      }

      id = R.id.tvApenFacility;
      TextView tvApenFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvApenFacility == null) {
        break missingId;
      }

      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvFacility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tvPharFacility;
      TextView tvPharFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvPharFacility == null) {
        break missingId;
      }

      id = R.id.tvPharPosition;
      TextView tvPharPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPharPosition == null) {
        break missingId;
      }

      // The cast to LinearLayout is where a root of another type fails, with ClassCastException
      // rather than the missing-view error.
      return new DialogCharacterUpdateSuccessBinding((LinearLayout) rootView, clApenFacility,
          clNurseDepartment, clNurseFacility, clPharFacility, clPharPosition, ivFacilityNext,
          llApen, llNurse, llPhar, tvApenFacility, tvBtnOk, tvContent, tvDepartment, tvFacility,
          tvPharFacility, tvPharPosition);
    }
    // Reached only through a break, so id is the failing lookup. Its name comes back in
    // package:id/entry form and is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
