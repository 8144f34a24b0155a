/*
 * Gives typed access to the settings dialog layout: an app bar, six LinearLayout rows (blacklist,
 * contact us, logout, notification, share the app, terms of use) and a version text. inflate
 * builds the layout and hands its root to bind; bind can also wrap a view tree created elsewhere.
 * Every view is resolved once in bind and stored in a final field, so callers read the public
 * fields instead of calling findViewById again.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obtefen.gale.R;

/** A view binding class for the <code>dialog_social_settings.xml</code>. */
public final class DialogSocialSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout llBlackList;

    @NonNull
    public final LinearLayout llContactUs;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llNotification;

    @NonNull
    public final LinearLayout llShareTheApp;

    @NonNull
    public final LinearLayout llTermsOfUse;

    /**
     * bind casts whatever view carries this ID to TextView, so a layout that puts the ID on
     * another widget type fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public final TextView tvVersionInfo;

    private DialogSocialSettingsBinding(@NonNull LinearLayout rootView2, @NonNull AppBarLayout appBarLayout2, @NonNull LinearLayout llBlackList2, @NonNull LinearLayout llContactUs2, @NonNull LinearLayout llLogout2, @NonNull LinearLayout llNotification2, @NonNull LinearLayout llShareTheApp2, @NonNull LinearLayout llTermsOfUse2, @NonNull TextView tvVersionInfo2) {
        this.rootView = rootView2;
        this.appBarLayout = appBarLayout2;
        this.llBlackList = llBlackList2;
        this.llContactUs = llContactUs2;
        this.llLogout = llLogout2;
        this.llNotification = llNotification2;
        this.llShareTheApp = llShareTheApp2;
        this.llTermsOfUse = llTermsOfUse2;
        this.tvVersionInfo = tvVersionInfo2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSocialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is always the layout root
        // that bind expects, even when a parent is given for layout params.
        View root = inflater.inflate(R.layout.dialog_social_settings, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialSettingsBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup so the exception names the failing view; if llLogout
        // and llNotification are both missing, llLogout is reported because it is checked first.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(rootView2, R.id.appBarLayout);
        if (appBarLayout2 != null) {
            id = R.id.llBlackList;
            LinearLayout llBlackList2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llBlackList);
            if (llBlackList2 != null) {
                id = R.id.llContactUs;
                LinearLayout llContactUs2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llContactUs);
                if (llContactUs2 != null) {
                    id = R.id.llLogout;
                    LinearLayout llLogout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llLogout);
                    if (llLogout2 != null) {
                        id = R.id.llNotification;
                        LinearLayout llNotification2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llNotification);
                        if (llNotification2 != null) {
                            id = R.id.llShareTheApp;
                            LinearLayout llShareTheApp2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llShareTheApp);
                            if (llShareTheApp2 != null) {
                                id = R.id.llTermsOfUse;
                                LinearLayout llTermsOfUse2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llTermsOfUse);
                                if (llTermsOfUse2 != null) {
                                    id = R.id.tvVersionInfo;
                                    TextView tvVersionInfo2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvVersionInfo);
                                    if (tvVersionInfo2 != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // lookups succeed, so a wrong root type is reported only
                                        // when every child view is present.
                                        return new DialogSocialSettingsBinding((LinearLayout) rootView2, appBarLayout2, llBlackList2, llContactUs2, llLogout2, llNotification2, llShareTheApp2, llTermsOfUse2, tvVersionInfo2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; the int ID saved in id is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
