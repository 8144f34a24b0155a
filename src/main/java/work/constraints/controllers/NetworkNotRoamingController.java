/*
 * Picks out work whose required network type is NOT_ROAMING. isConstraintMet returns true when no
 * network is available or notRoaming is false, which the base class reports as constraints not
 * met. When the class is loaded, it passes its name string to Logger.setTag once.
 */
package work.constraints.controllers;

import androidx.annotation.NonNull;

import constraints.ConstraintsState;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;
import work.NetworkType;

/**
 * A controller for work that requires a {@link NetworkType#NOT_ROAMING} network, driven by
 * {@link ConstraintsState}.
 */
public final class NetworkNotRoamingController extends ConstraintController<ConstraintsState> {

    static {
        Logger.setTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(@NonNull ConstraintTracker<ConstraintsState> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstraintMet(@NonNull ConstraintsState value) {
        return !value.networkAvailable || !value.notRoaming;
    }
}
