package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtefen.gale.R;

import e6.a_2;
import e6.b_2;

/**
 * Holds references to every view with an id in fragment_social_login. Instances are built only
 * through bind, so every field is non-null.
 */
public final class FragmentSocialLoginBinding implements a_2 {
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LinearLayout llFacebookLogin;
    @NonNull
    public final LinearLayout llGoogleLogin;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tlIndicator;
    @NonNull
    public final TextView tvConsent;
    @NonNull
    public final TextView tvTermOfUseAndPrivacyPolicy;
    @NonNull
    public final ViewPager2 vp2Banner;

    @NonNull
    public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so the inflater returns the root rather than viewGroup, then
     * attaches by hand. viewGroup may be null only when attachToParent is false.
     */
    @NonNull
    public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_social_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentSocialLoginBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.constraintLayout2 = constraintLayout;
        this.llFacebookLogin = linearLayout2;
        this.llGoogleLogin = linearLayout3;
        this.tlIndicator = tabLayout;
        this.tvConsent = textView;
        this.tvTermOfUseAndPrivacyPolicy = textView2;
        this.vp2Banner = viewPager2;
    }

    @NonNull
    public static FragmentSocialLoginBinding bind(@NonNull View view) {
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one.
        int id = R.ViewId.constraintLayout2;
        ConstraintLayout constraintLayout = (ConstraintLayout) b_2.a(view, id);
        if (constraintLayout != null) {
            id = R.ViewId.llFacebookLogin;
            LinearLayout linearLayout = (LinearLayout) b_2.a(view, id);
            if (linearLayout != null) {
                id = R.ViewId.llGoogleLogin;
                LinearLayout linearLayout2 = (LinearLayout) b_2.a(view, id);
                if (linearLayout2 != null) {
                    id = R.ViewId.tlIndicator;
                    TabLayout tabLayout = (TabLayout) b_2.a(view, id);
                    if (tabLayout != null) {
                        id = R.ViewId.tvConsent;
                        TextView textView = (TextView) b_2.a(view, id);
                        if (textView != null) {
                            id = R.ViewId.tvTermOfUseAndPrivacyPolicy;
                            TextView textView2 = (TextView) b_2.a(view, id);
                            if (textView2 != null) {
                                id = R.ViewId.vp2Banner;
                                ViewPager2 viewPager2 = (ViewPager2) b_2.a(view, id);
                                if (viewPager2 != null) {
                                    // view must itself be the LinearLayout root of the layout; any
                                    // other root type throws ClassCastException here.
                                    return new FragmentSocialLoginBinding((LinearLayout) view, constraintLayout, linearLayout, linearLayout2, tabLayout, textView, textView2, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown instead of returning a partial binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
