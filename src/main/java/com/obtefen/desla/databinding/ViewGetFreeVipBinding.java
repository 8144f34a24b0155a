/*
 * Gives typed access to the view_get_free_vip layout: a LinearLayout root plus llGetFreePro, a
 * ProgressBar and two TextViews. inflate builds the tree and hands it to bind. bind must find all
 * four children, or it throws naming the first missing one, so an instance never holds a null
 * view.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGetFreeVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llGetFreePro;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvFreeProDays;

    @NonNull
    public final TextView tvFreeProDaysCountdown;

    /**
     * Private; only bind calls it, after every argument has been found.
     */
    private ViewGetFreeVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGetFreePro,
            @NonNull ProgressBar progressBar, @NonNull TextView tvFreeProDays,
            @NonNull TextView tvFreeProDaysCountdown) {
        this.rootView = rootView;
        this.llGetFreePro = llGetFreePro;
        this.progressBar = progressBar;
        this.tvFreeProDays = tvFreeProDays;
        this.tvFreeProDaysCountdown = tvFreeProDaysCountdown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGetFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGetFreeVipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams only; attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.view_get_free_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGetFreeVipBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // A failed lookup breaks out of the block and skips the return. Checks run in the order
        // llGetFreePro, progressBar, tvFreeProDays, tvFreeProDaysCountdown, so with progressBar
        // and tvFreeProDays both absent, the message names progressBar.
        missingId: {
            id = R.id.llGetFreePro;
            LinearLayout llGetFreePro = ViewBindings.findChildViewById(rootView, id);
            if (llGetFreePro == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvFreeProDays;
            TextView tvFreeProDays = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeProDays == null) {
                break missingId;
            }

            id = R.id.tvFreeProDaysCountdown;
            TextView tvFreeProDaysCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeProDaysCountdown == null) {
                break missingId;
            }

            // Runs only when all four lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ViewGetFreeVipBinding((LinearLayout) rootView, llGetFreePro, progressBar,
                    tvFreeProDays, tvFreeProDaysCountdown);
        }
        // Converts the id left by the failed lookup into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
