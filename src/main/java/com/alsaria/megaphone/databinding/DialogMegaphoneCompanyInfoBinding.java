/*
 * Binds the dialog_megaphone_company_info layout, a LinearLayout root with nine required children:
 * an AppBarLayout, two ImageViews, three LinearLayouts and three TextViews. Both inflate overloads
 * build the tree and delegate to bind. bind looks up each child by id in declaration order and
 * either returns a binding with every field set or throws for the first id it cannot find.
 */
package com.alsaria.megaphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMegaphoneCompanyInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, these fields are public and read directly; being final, they keep referring
   * to the views of the tree bind was given.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  /**
   * Instances are created only by bind, after all nine lookups have succeeded.
   */
  private DialogMegaphoneCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivClose, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone, @NonNull LinearLayout llWebsite,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llWebsite = llWebsite;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMegaphoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMegaphoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_megaphone_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMegaphoneCompanyInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after a break can report which id was missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup casts to AppBarLayout on assignment; a view with this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The three LinearLayout children are checked the same way; a layout that lacks llPhone, for
      // example, leaves id set to R.id.llPhone and stops before tvAddress is looked up.
      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; the cast fails for any other root class.
      return new DialogMegaphoneCompanyInfoBinding((LinearLayout) rootView, appBarLayout, ivClose,
          ivPicture, llEmail, llPhone, llWebsite, tvAddress, tvName, tvProfile);
    }
    // The resource entry name makes the message point to the id rather than give a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
