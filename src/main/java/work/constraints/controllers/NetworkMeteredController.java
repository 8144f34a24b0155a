/*
 * Picks out work whose required network type is METERED. isConstraintMet returns true when no
 * network is available or the network is not metered, which the base class reports as constraints
 * not met. When the class is loaded, it passes its name string to Logger.setTag once.
 */
package work.constraints.controllers;

import androidx.annotation.NonNull;

import constraints.ConstraintsState;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;
import work.NetworkType;

/**
 * A controller for work that requires a {@link NetworkType#METERED} network, driven by
 * {@link ConstraintsState}.
 */
public final class NetworkMeteredController extends ConstraintController<ConstraintsState> {

    static {
        Logger.setTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(@NonNull ConstraintTracker<ConstraintsState> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstraintMet(@NonNull ConstraintsState value) {
        return !value.networkAvailable || !value.metered;
    }
}
