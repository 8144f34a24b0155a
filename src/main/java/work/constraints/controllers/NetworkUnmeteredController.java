package work.constraints.controllers;

import android.os.Build;

import androidx.annotation.NonNull;

import constraints.ConstraintsState;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.NetworkType;

/**
 * A controller for work that requires an unmetered network, driven by
 * {@link ConstraintsState}.
 */
public final class NetworkUnmeteredController extends ConstraintController<ConstraintsState> {

    public NetworkUnmeteredController(@NonNull ConstraintTracker<ConstraintsState> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        final NetworkType type = workSpec.constraints.requiredNetworkType;
        // Below Android 11, work asking for TEMPORARILY_UNMETERED is not tracked by this
        // controller at all.
        return (type == NetworkType.UNMETERED
                // TEMPORARILY_UNMETERED only counts from Android 11 (R) on.
                || (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && type == NetworkType.TEMPORARILY_UNMETERED
        )
        );
    }

    /**
     * True holds the work back. Unlike the metered controller, metered is not negated here, so a
     * metered network blocks the work.
     */
    @Override
    public boolean isConstraintMet(@NonNull ConstraintsState value) {
        // No network at all, or a metered one, blocks unmetered work.
        return !value.networkAvailable || value.metered;
    }
}
