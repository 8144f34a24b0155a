package melvotor;

import realm.config.ManagedObjectBase;

/**
 * Reports whether an object is frozen and whether it is managed.
 */
public interface RealmObjectState extends ManagedObjectBase {
    boolean isFrozen();

    boolean isManaged();
}
