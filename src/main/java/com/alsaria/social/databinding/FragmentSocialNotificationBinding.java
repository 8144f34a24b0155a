/*
 * Inflates the fragment_social_notification layout and resolves eight child views by ID, among
 * them two ConstraintLayouts, a FragmentContainerView and four TextViews, into final fields, with
 * the LinearLayout root behind getRoot. Both inflate overloads end in bind, the only place an
 * instance is built, since the constructor is private. bind checks each ID in a fixed order and
 * returns only when all are present; otherwise it throws with the name of the first missing one.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clInteraction;
    @NonNull
    public final ConstraintLayout clNormal;
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvInteraction;
    @NonNull
    public final TextView tvInteractionCount;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvNormalCount;

    /**
     * With no parent and no attach, the root's layout_ attributes stay unresolved until the caller
     * adds the view to a parent.
     */
    @NonNull
    public static FragmentSocialNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSocialNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // matching layout params. Attaching is done by the check below, which needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_social_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * linearLayout is the root and linearLayout2 becomes llHeader. The four TextViews map to
     * fields in parameter order, so their order at the call in bind must match.
     */
    private FragmentSocialNotificationBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.clInteraction = constraintLayout;
        this.clNormal = constraintLayout2;
        this.fragmentContainerView = fragmentContainerView;
        this.llHeader = linearLayout2;
        this.tvInteraction = textView;
        this.tvInteractionCount = textView2;
        this.tvNormal = textView3;
        this.tvNormalCount = textView4;
    }

    @NonNull
    public static FragmentSocialNotificationBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and passed to it, so on failure it names the lookup
        // that returned null. Example: with clInteraction and clNormal present but no
        // fragmentContainerView, id is R.id.fragmentContainerView when the nesting falls through.
        int id = R.id.clInteraction;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.clNormal;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = R.id.fragmentContainerView;
                // A view with this ID but of another class throws ClassCastException at this cast,
                // not the missing-view exception.
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (fragmentContainerView != null) {
                    id = R.id.llHeader;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.tvInteraction;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tvInteractionCount;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tvNormal;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tvNormalCount;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // must be a LinearLayout, or the cast throws.
                                        return new FragmentSocialNotificationBinding((LinearLayout) view, constraintLayout, constraintLayout2, fragmentContainerView, linearLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
