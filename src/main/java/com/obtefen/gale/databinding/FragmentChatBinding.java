/*
 * Binds the chat fragment layout: a LinearLayout root holding two ConstraintLayouts, a header
 * LinearLayout, a fragment container and four TextViews. inflate creates fragment_chat and hands
 * it to bind, which looks up all eight children in a fixed order and throws naming the first one
 * not found. Otherwise bind returns a single object exposing them as fields, with the root behind
 * getRoot.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

/**
 * Instances are built only by bind, so every public field is non-null once construction returns.
 */
public final class FragmentChatBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout clMegaphone;
   @NonNull
   public final ConstraintLayout clNormal;
   @NonNull
   public final FragmentContainerView fragmentContainerView;
   @NonNull
   public final LinearLayout llHeader;
   @NonNull
   public final TextView tvMegaphone;
   @NonNull
   public final TextView tvMegaphoneCount;
   @NonNull
   public final TextView tvNormal;
   @NonNull
   public final TextView tvNormalCount;
   @NonNull
   private final LinearLayout rootView;

   /**
    * Only assigns; the constructor relies on bind having already checked every argument.
    */
   private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMegaphone, @NonNull ConstraintLayout clNormal, @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout llHeader, @NonNull TextView tvMegaphone, @NonNull TextView tvMegaphoneCount, @NonNull TextView tvNormal, @NonNull TextView tvNormalCount) {
      this.rootView = rootView;
      this.clMegaphone = clMegaphone;
      this.clNormal = clNormal;
      this.fragmentContainerView = fragmentContainerView;
      this.llHeader = llHeader;
      this.tvMegaphone = tvMegaphone;
      this.tvMegaphoneCount = tvMegaphoneCount;
      this.tvNormal = tvNormal;
      this.tvNormalCount = tvNormalCount;
   }

   @NonNull
   public static FragmentChatBinding bind(@NonNull View view) {
      // missingId is reassigned before each of the eight lookups. For example, with clMegaphone
      // through llHeader found and tvMegaphone missing, the nested ifs all fall through with
      // missingId equal to R.id.tvMegaphone, and the thrown message names that view.
      int missingId = R.id.clMegaphone;
      ConstraintLayout clMegaphone = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clMegaphone);
      if (clMegaphone != null) {
         missingId = R.id.clNormal;
         ConstraintLayout clNormal = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clNormal);
         if (clNormal != null) {
            missingId = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fragmentContainerView);
            if (fragmentContainerView != null) {
               missingId = R.id.llHeader;
               LinearLayout llHeader = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llHeader);
               if (llHeader != null) {
                  missingId = R.id.tvMegaphone;
                  TextView tvMegaphone = (TextView)ViewBindings.findChildViewById(view, R.id.tvMegaphone);
                  if (tvMegaphone != null) {
                     missingId = R.id.tvMegaphoneCount;
                     TextView tvMegaphoneCount = (TextView)ViewBindings.findChildViewById(view, R.id.tvMegaphoneCount);
                     if (tvMegaphoneCount != null) {
                        missingId = R.id.tvNormal;
                        TextView tvNormal = (TextView)ViewBindings.findChildViewById(view, R.id.tvNormal);
                        if (tvNormal != null) {
                           missingId = R.id.tvNormalCount;
                           TextView tvNormalCount = (TextView)ViewBindings.findChildViewById(view, R.id.tvNormalCount);
                           if (tvNormalCount != null) {
                              // The four TextViews share a type, as do the two ConstraintLayouts,
                              // so this argument order must match the constructor exactly; a swap
                              // would compile and bind the wrong views.
                              return new FragmentChatBinding((LinearLayout)view, clMegaphone, clNormal, fragmentContainerView, llHeader, tvMegaphone, tvMegaphoneCount, tvNormal, tvNormalCount);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the resource name turns the numeric ID into
      // readable text for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent, when given, only supplies layout parameters here; the view is attached below by
      // hand so that bind receives the inflated root and not parent.
      View view = inflater.inflate(R.layout.fragment_chat, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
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
