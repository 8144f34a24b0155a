/*
 * Adds frozen and managed flags on top of the Versioned interface.
 */
package melvotor;

import io.realm.kotlin.Versioned;

public interface RealmObjectState extends Versioned {
    boolean isFrozen();

    boolean isManaged();
}
