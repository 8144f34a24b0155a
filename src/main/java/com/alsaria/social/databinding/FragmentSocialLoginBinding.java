/*
 * Inflates the fragment_social_login layout and resolves seven child views by ID, including a
 * TabLayout and a ViewPager2, into final fields, with the LinearLayout root behind getRoot. Both
 * inflate overloads hand the new tree to bind, and the private constructor makes bind the only
 * factory. bind either returns a binding with every field set or throws, naming the first missing
 * ID.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialLoginBinding implements ViewBinding {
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

    /**
     * With no parent and no attach, the root's layout_ attributes are not applied until the caller
     * adds the view to a parent.
     */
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
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     * The view is attached before bind runs, so it stays attached if bind throws.
     */
    @NonNull
    public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_social_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root and the two login rows are all LinearLayout and are matched by position only: the
     * first argument is the root, the second llFacebookLogin, the third llGoogleLogin.
     */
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
        // The id variable is passed to each lookup, so the ID searched and the ID reported on
        // failure cannot drift apart. Example: if tlIndicator is absent, id holds R.id.tlIndicator
        // when the chain stops, and the message names it.
        int id = R.id.constraintLayout2;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.llFacebookLogin;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.llGoogleLogin;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.tlIndicator;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.tvConsent;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tvTermOfUseAndPrivacyPolicy;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.vp2Banner;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager2 != null) {
                                    // The root is cast to LinearLayout without a check, so a
                                    // layout whose top element changes type fails here with
                                    // ClassCastException.
                                    return new FragmentSocialLoginBinding((LinearLayout) view, constraintLayout, linearLayout, linearLayout2, tabLayout, textView, textView2, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Views later in the chain are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
