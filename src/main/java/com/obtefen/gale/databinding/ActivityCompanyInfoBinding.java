/*
 * Binds the company-info screen layout to typed fields. inflate builds the activity_company_info
 * view tree and hands it to bind, which looks up each required child by ID and throws at the first
 * one not found. Otherwise bind returns one object holding the root and all sixteen children.
 * Callers reach the children through the public fields and the tree's root through getRoot.
 */
package com.obtefen.gale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind or inflate.
 */
public final class ActivityCompanyInfoBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBarLayout;
   @NonNull
   public final CoordinatorLayout clContent;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ImageView ivClose;
   @NonNull
   public final ImageView ivCompanyImage;
   @NonNull
   public final ImageView ivIconGoogle;
   @NonNull
   public final LinearLayout llEmpty;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RatingBar rbRatingBar;
   @NonNull
   public final RecyclerView rvCompanyComments;
   @NonNull
   public final TextView tvAddress;
   @NonNull
   public final TextView tvName;
   @NonNull
   public final TextView tvPhone;
   @NonNull
   public final TextView tvRate;
   @NonNull
   public final TextView tvRateCount;
   @NonNull
   public final TextView tvWebsite;
   /**
    * The view passed to bind, kept private and exposed through getRoot as a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Stores references only; it does no lookups or null checks, so it is reached solely through
    * bind, which has already checked every argument.
    */
   private ActivityCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivCompanyImage, @NonNull ImageView ivIconGoogle, @NonNull LinearLayout llEmpty, @NonNull ProgressBar progressBar, @NonNull RatingBar rbRatingBar, @NonNull RecyclerView rvCompanyComments, @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRate, @NonNull TextView tvRateCount, @NonNull TextView tvWebsite) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.clContent = clContent;
      this.ivBack = ivBack;
      this.ivClose = ivClose;
      this.ivCompanyImage = ivCompanyImage;
      this.ivIconGoogle = ivIconGoogle;
      this.llEmpty = llEmpty;
      this.progressBar = progressBar;
      this.rbRatingBar = rbRatingBar;
      this.rvCompanyComments = rvCompanyComments;
      this.tvAddress = tvAddress;
      this.tvName = tvName;
      this.tvPhone = tvPhone;
      this.tvRate = tvRate;
      this.tvRateCount = tvRateCount;
      this.tvWebsite = tvWebsite;
   }

   /**
    * Requires the root of an activity_company_info tree; the root itself is cast to LinearLayout,
    * so any other root type fails with ClassCastException once every child is found.
    */
   @NonNull
   public static ActivityCompanyInfoBinding bind(@NonNull View view) {
      // missingId always holds the ID about to be looked up, so when a lookup returns null and the
      // nested ifs fall through, it names exactly that view. For example, if appBarLayout,
      // clContent and ivBack are found but ivClose is not, missingId is R.id.ivClose when control
      // reaches the throw.
      int missingId = R.id.appBarLayout;
      // Lookups run in a fixed order and the first null skips all later ones; a found view of the
      // wrong type fails with ClassCastException rather than the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.appBarLayout);
      if (appBarLayout != null) {
         missingId = R.id.clContent;
         CoordinatorLayout clContent = (CoordinatorLayout)ViewBindings.findChildViewById(view, R.id.clContent);
         if (clContent != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
               missingId = R.id.ivClose;
               ImageView ivClose = (ImageView)ViewBindings.findChildViewById(view, R.id.ivClose);
               if (ivClose != null) {
                  missingId = R.id.ivCompanyImage;
                  ImageView ivCompanyImage = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCompanyImage);
                  if (ivCompanyImage != null) {
                     missingId = R.id.ivIconGoogle;
                     ImageView ivIconGoogle = (ImageView)ViewBindings.findChildViewById(view, R.id.ivIconGoogle);
                     if (ivIconGoogle != null) {
                        missingId = R.id.llEmpty;
                        LinearLayout llEmpty = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llEmpty);
                        if (llEmpty != null) {
                           missingId = R.id.progressBar;
                           ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
                           if (progressBar != null) {
                              missingId = R.id.rbRatingBar;
                              RatingBar rbRatingBar = (RatingBar)ViewBindings.findChildViewById(view, R.id.rbRatingBar);
                              if (rbRatingBar != null) {
                                 missingId = R.id.rvCompanyComments;
                                 RecyclerView rvCompanyComments = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvCompanyComments);
                                 if (rvCompanyComments != null) {
                                    missingId = R.id.tvAddress;
                                    TextView tvAddress = (TextView)ViewBindings.findChildViewById(view, R.id.tvAddress);
                                    if (tvAddress != null) {
                                       missingId = R.id.tvName;
                                       TextView tvName = (TextView)ViewBindings.findChildViewById(view, R.id.tvName);
                                       if (tvName != null) {
                                          missingId = R.id.tvPhone;
                                          TextView tvPhone = (TextView)ViewBindings.findChildViewById(view, R.id.tvPhone);
                                          if (tvPhone != null) {
                                             missingId = R.id.tvRate;
                                             TextView tvRate = (TextView)ViewBindings.findChildViewById(view, R.id.tvRate);
                                             if (tvRate != null) {
                                                missingId = R.id.tvRateCount;
                                                TextView tvRateCount = (TextView)ViewBindings.findChildViewById(view, R.id.tvRateCount);
                                                if (tvRateCount != null) {
                                                   missingId = R.id.tvWebsite;
                                                   TextView tvWebsite = (TextView)ViewBindings.findChildViewById(view, R.id.tvWebsite);
                                                   if (tvWebsite != null) {
                                                      // Reached only when all sixteen lookups succeed; the
                                                      // argument order must match the constructor's
                                                      // parameter order, since many neighbours share a
                                                      // type and a swap would still compile.
                                                      return new ActivityCompanyInfoBinding((LinearLayout)view, appBarLayout, clContent, ivBack, ivClose, ivCompanyImage, ivIconGoogle, llEmpty, progressBar, rbRatingBar, rvCompanyComments, tvAddress, tvName, tvPhone, tvRate, tvRateCount, tvWebsite);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Builds the error text from the resource name of the first ID not found, such as the full
      // name of ivClose in the case above.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates without a parent, so the root gets no layout parameters from a container and is not
    * attached anywhere.
    */
   @NonNull
   public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
    * view.
    */
   @NonNull
   public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach; parent only supplies layout parameters, and
      // attachment happens by hand below so the inflated root, not parent, is the view returned
      // and bound.
      View view = inflater.inflate(R.layout.activity_company_info, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // Binding runs after any attach, so a missing child throws only once the view is already in
      // parent.
      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
