package work.constraints.controllers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import constraints.ConstraintListener;
import constraints.WorkConstraintsCallback;
import constraints.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.Collection;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;

/**
 * A controller with functionality to track the whether {@code WorkSpecs} are constrained by a given
 * {@code Constraint}
 *
 * @param <T> The type of the Constraint.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public interface Callback {}

    /**
     * Ids of the work specs that need this constraint, rebuilt from scratch by each
     * replaceWorkSpecs call.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList<>();

    public final ConstraintTracker<T> tracker;

    @Nullable
    public Callback callback;

    /**
     * Last value seen from the tracker. It is null until the first change, and null is reported as
     * not met.
     */
    @Nullable
    public T value;

    public ConstraintController(@NonNull ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * @param workSpec The {@link WorkSpec} to check.
     * @return {@code true} if the {@code WorkSpec} constraints are being tracked.
     */
    public abstract boolean requiresConstraint(@NonNull WorkSpec workSpec);

    /**
     * Evaluates the current value of the tracked constraint; the matching work specs are reported
     * as met only when this returns {@code false}.
     *
     * @param value The current value of the tracked constraint
     */
    public abstract boolean isConstraintMet(@NonNull T value);

    /**
     * Starts tracking the constraint of each {@link WorkSpec} passed in.
     *
     * @param workSpecs The list of {@code WorkSpecs} to track.
     */
    public final void replaceWorkSpecs(
            @NonNull Collection<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (requiresConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching work the controller unregisters, so the tracker keeps this listener
        // only while some spec needs it.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.remove(this);
        } else {
            // The tracker lock is taken before the WorkConstraintsTracker lock in notifyCallback.
            // Taking them in the other order elsewhere risks deadlock.
            synchronized (tracker.lock) {
                // add returns false when this controller is already registered, and then the
                // current state is not replayed.
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts the tracker.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    onConstraintChanged(tracker.currentState);
                }
            }
        }
        // Runs even when no listener was added. On first registration the callback therefore hears
        // the state twice.
        notifyCallback(callback, value);
    }

    /**
     * Reports the matching work specs to the callback as met or not met.
     *
     * @param callback the {@link Callback}
     * @param value    the current value of the tracked {@link Constraint}
     */
    public final void notifyCallback(@Nullable Callback callback, @Nullable T value) {
        // With empty ids or no callback there is nothing to report.
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        // A null value takes the not-met branch.
        if (value != null && !isConstraintMet(value)) {
            // callback must be a WorkConstraintsTracker, or this cast fails.
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (workConstraintsTracker.lock) {
                // Only ids whose other constraints also hold are reported as met. The rest are
                // left out, not reported as unmet.
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : (ArrayList<String>) matchingWorkSpecIds) {
                    if (workConstraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                WorkConstraintsCallback constraintsCallback = workConstraintsTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsMet(metIds);
                }
            }
        } else {
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (workConstraintsTracker.lock) {
                WorkConstraintsCallback constraintsCallback = workConstraintsTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsNotMet(matchingWorkSpecIds);
                }
            }
        }
    }

    @Override
    public final void onConstraintChanged(@Nullable T newValue) {
        value = newValue;
        notifyCallback(callback, value);
    }
}
