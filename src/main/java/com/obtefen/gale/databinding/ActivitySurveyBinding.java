/*
 * Binds the survey layout, a FrameLayout root holding a fragment container and a progress bar.
 * inflate creates activity_survey and passes it to bind, which finds both children and throws
 * naming the first one missing. Otherwise bind returns them with the root.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class ActivitySurveyBinding implements ViewBinding {
   @NonNull
   public final FragmentContainerView fragmentContainerView;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   private final FrameLayout rootView;

   private ActivitySurveyBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.fragmentContainerView = fragmentContainerView;
      this.progressBar = progressBar;
   }

   @NonNull
   public static ActivitySurveyBinding bind(@NonNull View view) {
      // missingId tracks the lookup in progress; if fragmentContainerView is found and progressBar
      // is not, it is R.id.progressBar when the throw is reached.
      int missingId = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fragmentContainerView);
      if (fragmentContainerView != null) {
         missingId = R.id.progressBar;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
         if (progressBar != null) {
            // The root is cast to FrameLayout only after both children are found.
            return new ActivitySurveyBinding((FrameLayout)view, fragmentContainerView, progressBar);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; with attachToParent true the view is added to parent by hand,
      // which must then be non-null, and the inflated root is what bind receives.
      View view = inflater.inflate(R.layout.activity_survey, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
