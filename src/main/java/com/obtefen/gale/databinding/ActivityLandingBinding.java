/*
 * Wraps the activity_landing root, a LinearLayout with no bound children, so bind only checks and
 * casts the root and getRoot returns it.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obtefen.gale.R;

public final class ActivityLandingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private ActivityLandingBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ActivityLandingBinding bind(@NonNull View view) {
      // With no children to look up, a null view is the one failure checked, reported as a
      // NullPointerException with message rootView; a root that is not a LinearLayout still fails
      // with ClassCastException.
      if (view == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ActivityLandingBinding((LinearLayout)view);
      }
   }

   @NonNull
   public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_landing, parent, false);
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
