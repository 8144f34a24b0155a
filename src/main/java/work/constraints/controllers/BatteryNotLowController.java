package work.constraints.controllers;

import androidx.annotation.NonNull;

import model.WorkSpec;

import trackers.ConstraintTracker;

/**
 * A controller for detecting changes to {@link Constraints#batteryNotLow}.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    /**
     * @param tracker The tracker for battery-not-low state
     */
    public BatteryNotLowController(@NonNull ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.batteryNotLow;
    }

    @Override
    public boolean isConstraintMet(@NonNull Boolean value) {
        // True holds the work back. A true tracker value means the battery is not low, which meets
        // the constraint.
        return !value;
    }
}
