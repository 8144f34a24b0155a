/*
 * Picks out work whose required network type is CONNECTED and judges the shared network state for
 * it. isConstraintMet returns true when no network is available or the network is not connected,
 * and the base class reports that as constraints not met.
 */
package work.constraints.controllers;

import androidx.annotation.NonNull;

import constraints.ConstraintsState;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.NetworkType;

/**
 * A controller for work that requires a {@link NetworkType#CONNECTED} network, driven by
 * {@link ConstraintsState}.
 */
public final class NetworkConnectedController extends ConstraintController<ConstraintsState> {

    public NetworkConnectedController(@NonNull ConstraintTracker<ConstraintsState> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstraintMet(@NonNull ConstraintsState value) {
        return !value.networkAvailable || !value.isConnected;
    }
}
