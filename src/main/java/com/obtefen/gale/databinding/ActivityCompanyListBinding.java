/*
 * Binds the company-list layout, which holds an app bar, a fragment container and a back image.
 * inflate creates activity_company_list and passes it to bind. bind finds the three children in
 * order, throws naming the first one missing, and otherwise wraps them with the LinearLayout root.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

public final class ActivityCompanyListBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBarLayout;
   @NonNull
   public final FragmentContainerView fragmentContainerView;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   private final LinearLayout rootView;

   private ActivityCompanyListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.fragmentContainerView = fragmentContainerView;
      this.ivBack = ivBack;
   }

   @NonNull
   public static ActivityCompanyListBinding bind(@NonNull View view) {
      // missingId is set to each ID just before its lookup, so if appBarLayout is found but
      // fragmentContainerView is not, the exception names fragmentContainerView.
      int missingId = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.appBarLayout);
      if (appBarLayout != null) {
         missingId = R.id.fragmentContainerView;
         FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fragmentContainerView);
         if (fragmentContainerView != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
               // The root view is cast to LinearLayout here, only after all three children are
               // found.
               return new ActivityCompanyListBinding((LinearLayout)view, appBarLayout, fragmentContainerView, ivBack);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching by hand instead of through the inflater keeps the inflated root, not parent, as
      // the view handed to bind; parent must be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.activity_company_list, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
