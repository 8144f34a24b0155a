/*
 * Binds the dialog_debate_detail layout, whose root is a ScrollView, to two LinearLayout sections,
 * an OK button and three included sub-layouts. Plain children are stored as they are found. Each
 * included sub-layout is first found as a plain View and then passed to its own binding class's
 * bind, so those fields hold nested bindings rather than views. vSelectVoteOptionArguments and
 * vShowVoteOptionArguments are two separate ViewDebateOptionsBinding instances, each bound to its
 * own view. The private constructor runs only after all six lookups succeed.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDebateDetailBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind casts the given view to ScrollView, so the layout
     * must have one at the top.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llSelectVoteArguments;

    @NonNull
    public final LinearLayout llShowVoteArguments;

    @NonNull
    public final TextView tvBtnOk;

    /**
     * Nested binding over the vSelectVoteOptionArguments view. Its children are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final ViewDebateOptionsBinding vSelectVoteOptionArguments;

    @NonNull
    public final ViewDebateOptionsBinding vShowVoteOptionArguments;

    /**
     * Also a nested binding, built by ViewDebateDetailBinding.bind from the view with id
     * viewDebateDetail.
     */
    @NonNull
    public final ViewDebateDetailBinding viewDebateDetail;

    @NonNull
    public static DialogDebateDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so that bind gets the ScrollView root itself. attachToParent true
     * needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static DialogDebateDetailBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_debate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogDebateDetailBinding(@NonNull final ScrollView rootView,
            @NonNull final LinearLayout llSelectVoteArguments,
            @NonNull final LinearLayout llShowVoteArguments, @NonNull final TextView tvBtnOk,
            @NonNull final ViewDebateOptionsBinding vSelectVoteOptionArguments,
            @NonNull final ViewDebateOptionsBinding vShowVoteOptionArguments,
            @NonNull final ViewDebateDetailBinding viewDebateDetail) {
        this.rootView = rootView;
        this.llSelectVoteArguments = llSelectVoteArguments;
        this.llShowVoteArguments = llShowVoteArguments;
        this.tvBtnOk = tvBtnOk;
        this.vSelectVoteOptionArguments = vSelectVoteOptionArguments;
        this.vShowVoteOptionArguments = vShowVoteOptionArguments;
        this.viewDebateDetail = viewDebateDetail;
    }

    /**
     * The three plain children are checked first, then each included view, and each included view
     * is null-checked before its bind call. Example: if llShowVoteArguments is present but
     * vShowVoteOptionArguments is absent, id is R.id.vShowVoteOptionArguments at the break, and
     * that name is reported.
     */
    @NonNull
    public static DialogDebateDetailBinding bind(@NonNull final View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.llSelectVoteArguments;
            final LinearLayout llSelectVoteArguments = ViewBindings.findChildViewById(rootView, id);
            if (llSelectVoteArguments == null) {
                break missingId;
            }

            id = R.id.llShowVoteArguments;
            final LinearLayout llShowVoteArguments = ViewBindings.findChildViewById(rootView, id);
            if (llShowVoteArguments == null) {
                break missingId;
            }

            id = R.id.tvBtnOk;
            final TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnOk == null) {
                break missingId;
            }

            id = R.id.vSelectVoteOptionArguments;
            final View vSelectVoteOptionArguments = ViewBindings.findChildViewById(rootView, id);
            if (vSelectVoteOptionArguments == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always gets an existing view.
            // Nothing here catches what that call throws, so its exception goes straight to the
            // caller rather than through the missing-id message below.
            final ViewDebateOptionsBinding binding_vSelectVoteOptionArguments = ViewDebateOptionsBinding.bind(vSelectVoteOptionArguments);

            id = R.id.vShowVoteOptionArguments;
            final View vShowVoteOptionArguments = ViewBindings.findChildViewById(rootView, id);
            if (vShowVoteOptionArguments == null) {
                break missingId;
            }
            // Same pattern with the same binding type, but it produces a separate object tied to a
            // different view.
            final ViewDebateOptionsBinding binding_vShowVoteOptionArguments = ViewDebateOptionsBinding.bind(vShowVoteOptionArguments);

            id = R.id.viewDebateDetail;
            final View viewDebateDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDebateDetail == null) {
                break missingId;
            }
            final ViewDebateDetailBinding binding_viewDebateDetail = ViewDebateDetailBinding.bind(viewDebateDetail);

            // The ScrollView cast happens only here, after every lookup and nested bind has
            // succeeded.
            return new DialogDebateDetailBinding((ScrollView) rootView, llSelectVoteArguments, llShowVoteArguments, tvBtnOk, binding_vSelectVoteOptionArguments, binding_vShowVoteOptionArguments, binding_viewDebateDetail);
        }
        // id holds the last id set before the break. An exception thrown inside a nested bind
        // never reaches this line.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
