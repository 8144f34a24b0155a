/*
 * Inflates the fragment_registration_review_status layout and resolves twenty-five child views by
 * ID into final, typed fields. The ScrollView root is kept private behind getRoot. Both inflate
 * overloads end in bind, which does all the lookups. The constructor is private, so bind is the
 * only way an instance is made. bind checks each view in a fixed order and either returns a fully
 * populated binding or throws, so a caller never receives a binding with a null field. Instances
 * share no state, and each inflate call yields a new view tree and a new binding.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegistrationReviewStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clInReview;
    @NonNull
    public final ConstraintLayout clRejected;
    @NonNull
    public final FrameLayout flPassWithExpired;
    @NonNull
    public final ImageView ivExpiredCancel;
    @NonNull
    public final ImageView ivInReviewBackground;
    @NonNull
    public final ImageView ivRejectBackground;
    /**
     * Private, so the root is reached only through getRoot. Its ScrollView type must match the
     * layout's top element, because bind casts the passed view to ScrollView without a check.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final View spacer;
    @NonNull
    public final LinearLayout topSection;
    @NonNull
    public final LinearLayout topSection1;
    @NonNull
    public final TextView tvContactUsDescription;
    @NonNull
    public final TextView tvEditMyProfile;
    @NonNull
    public final TextView tvExpirationDate;
    @NonNull
    public final TextView tvExpiredContactUs;
    @NonNull
    public final TextView tvInReviewActions;
    @NonNull
    public final TextView tvInReviewContactUs;
    @NonNull
    public final TextView tvInReviewTermOfUseAndPrivacyPolicy;
    @NonNull
    public final TextView tvInReviewVisitAsStudent;
    @NonNull
    public final TextView tvModifyApplication;
    @NonNull
    public final TextView tvRejectedApplyAgain;
    @NonNull
    public final TextView tvRejectedContactUs;
    @NonNull
    public final TextView tvRejectedContactUsDescription;
    @NonNull
    public final TextView tvRejectedReasonsBody;
    @NonNull
    public final TextView tvRejectedReasonsTitle;
    @NonNull
    public final TextView tvRejectedTermOfUseAndPrivacyPolicy;
    @NonNull
    public final TextView tvRejectedVisitAsStudent;

    /**
     * Inflating with no parent gives the inflater no ViewGroup to build layout params from, so the
     * root's layout_ attributes are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentRegistrationReviewStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the attach branch in the
        // three-argument overload is never taken from here.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Covariant override of the ViewBinding method that returns ScrollView rather than View, so
     * callers can use scroll methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: when attachToParent is true, viewGroup must be non-null, because addView is
     * called on it directly. A null viewGroup with attachToParent false is allowed and behaves
     * like the one-argument overload.
     */
    @NonNull
    public static FragmentRegistrationReviewStatusBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false for attachToRoot and attaches by hand below. The parent is still
        // passed so the inflater can create layout params of the parent's type for the root.
        View inflate = layoutInflater.inflate(R.layout.fragment_registration_review_status, viewGroup, false);
        // The view is added to the parent before bind runs, so if bind throws, the inflated view
        // stays attached to viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // All field resolution happens in bind; this overload only supplies the view tree.
        return bind(inflate);
    }

    /**
     * Arguments are positional and many share a type, so the sixteen TextViews are matched to
     * fields purely by order. Swapping two of them at the call in bind still compiles but binds
     * the wrong views. After the root, which comes first, the order follows the fields'
     * alphabetical order.
     */
    private FragmentRegistrationReviewStatusBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16) {
        this.rootView = scrollView;
        this.clInReview = constraintLayout;
        this.clRejected = constraintLayout2;
        this.flPassWithExpired = frameLayout;
        this.ivExpiredCancel = imageView;
        this.ivInReviewBackground = imageView2;
        this.ivRejectBackground = imageView3;
        this.spacer = view;
        this.topSection = linearLayout;
        this.topSection1 = linearLayout2;
        this.tvContactUsDescription = textView;
        this.tvEditMyProfile = textView2;
        this.tvExpirationDate = textView3;
        this.tvExpiredContactUs = textView4;
        this.tvInReviewActions = textView5;
        this.tvInReviewContactUs = textView6;
        this.tvInReviewTermOfUseAndPrivacyPolicy = textView7;
        this.tvInReviewVisitAsStudent = textView8;
        this.tvModifyApplication = textView9;
        this.tvRejectedApplyAgain = textView10;
        this.tvRejectedContactUs = textView11;
        this.tvRejectedContactUsDescription = textView12;
        this.tvRejectedReasonsBody = textView13;
        this.tvRejectedReasonsTitle = textView14;
        this.tvRejectedTermOfUseAndPrivacyPolicy = textView15;
        this.tvRejectedVisitAsStudent = textView16;
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as its root is a ScrollView and it
     * holds every required ID. Lookups run one at a time in field order, each nested under the
     * previous success. The first null stops the chain, and all later lookups are skipped.
     */
    @NonNull
    public static FragmentRegistrationReviewStatusBinding bind(@NonNull View view) {
        // id is assigned before each lookup, so when a lookup fails it still holds that lookup's
        // ID for the message at the end. Example: if clInReview and clRejected are found but
        // flPassWithExpired is not, id is R.id.flPassWithExpired when control falls through, and
        // the message ends with a name in the form package:id/flPassWithExpired.
        int id = R.id.clInReview;
        // findChildViewById searches beneath the given root, not the root itself. Because of the
        // cast, a view with this ID but a different class throws ClassCastException here instead
        // of the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clInReview);
        if (constraintLayout != null) {
            id = R.id.clRejected;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clRejected);
            if (constraintLayout2 != null) {
                id = R.id.flPassWithExpired;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPassWithExpired);
                if (frameLayout != null) {
                    id = R.id.ivExpiredCancel;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivExpiredCancel);
                    if (imageView != null) {
                        id = R.id.ivInReviewBackground;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivInReviewBackground);
                        if (imageView2 != null) {
                            id = R.id.ivRejectBackground;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRejectBackground);
                            if (imageView3 != null) {
                                // Unlike the other lookups, this ID comes from a resource class in
                                // another package. The assignment and the lookup both use that
                                // same constant, and the error message stays accurate only while
                                // the two match.
                                id = com.appsflyer.R.id.spacer;
                                View findChildViewById = ViewBindings.findChildViewById(view, com.appsflyer.R.id.spacer);
                                if (findChildViewById != null) {
                                    // These resource names are snake_case (top_section,
                                    // top_section_1), while the fields are topSection and
                                    // topSection1. Renaming the XML ID means changing both this
                                    // constant and the lookup that follows it.
                                    id = R.id.top_section;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_section);
                                    if (linearLayout != null) {
                                        id = R.id.top_section_1;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_section_1);
                                        if (linearLayout2 != null) {
                                            id = R.id.tvContactUsDescription;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContactUsDescription);
                                            if (textView != null) {
                                                id = R.id.tvEditMyProfile;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEditMyProfile);
                                                if (textView2 != null) {
                                                    id = R.id.tvExpirationDate;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvExpirationDate);
                                                    if (textView3 != null) {
                                                        id = R.id.tvExpiredContactUs;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvExpiredContactUs);
                                                        if (textView4 != null) {
                                                            id = R.id.tvInReviewActions;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInReviewActions);
                                                            if (textView5 != null) {
                                                                id = R.id.tvInReviewContactUs;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInReviewContactUs);
                                                                if (textView6 != null) {
                                                                    id = R.id.tvInReviewTermOfUseAndPrivacyPolicy;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInReviewTermOfUseAndPrivacyPolicy);
                                                                    if (textView7 != null) {
                                                                        id = R.id.tvInReviewVisitAsStudent;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvInReviewVisitAsStudent);
                                                                        if (textView8 != null) {
                                                                            id = R.id.tvModifyApplication;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvModifyApplication);
                                                                            if (textView9 != null) {
                                                                                id = R.id.tvRejectedApplyAgain;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedApplyAgain);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.tvRejectedContactUs;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedContactUs);
                                                                                    if (textView11 != null) {
                                                                                        id = R.id.tvRejectedContactUsDescription;
                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedContactUsDescription);
                                                                                        if (textView12 != null) {
                                                                                            id = R.id.tvRejectedReasonsBody;
                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedReasonsBody);
                                                                                            if (textView13 != null) {
                                                                                                id = R.id.tvRejectedReasonsTitle;
                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedReasonsTitle);
                                                                                                if (textView14 != null) {
                                                                                                    id = R.id.tvRejectedTermOfUseAndPrivacyPolicy;
                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedTermOfUseAndPrivacyPolicy);
                                                                                                    if (textView15 != null) {
                                                                                                        id = R.id.tvRejectedVisitAsStudent;
                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRejectedVisitAsStudent);
                                                                                                        if (textView16 != null) {
                                                                                                            // Reached only when all twenty-five lookups
                                                                                                            // succeeded. The cast of the root to ScrollView is
                                                                                                            // unchecked, so a layout whose top element is
                                                                                                            // another type fails here with ClassCastException.
                                                                                                            return new FragmentRegistrationReviewStatusBinding((ScrollView) view, constraintLayout, constraintLayout2, frameLayout, imageView, imageView2, imageView3, findChildViewById, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, since every success path returns above.
        // getResourceName turns the numeric id into a readable name. The exception type is
        // NullPointerException, so a caller that wants to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
