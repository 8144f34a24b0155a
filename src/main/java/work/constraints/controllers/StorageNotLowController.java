package work.constraints.controllers;

import androidx.annotation.NonNull;

import model.WorkSpec;

import trackers.ConstraintTracker;

/**
 * A controller for detecting changes to {@link Constraints#storageNotLow}.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {

    /**
     * @param tracker The tracker for storage-not-low state
     */
    public StorageNotLowController(@NonNull ConstraintTracker<Boolean> tracker) {
        super(tracker);
    }

    @Override
    public boolean requiresConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.storageNotLow;
    }

    @Override
    public boolean isConstraintMet(@NonNull Boolean value) {
        // True holds the work back. A true tracker value means storage is not low, which meets the
        // constraint.
        return !value;
    }
}
