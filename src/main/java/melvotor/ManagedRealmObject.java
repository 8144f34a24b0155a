/*
 * Adds to RealmObjectState an accessor for a RealmReference. The nested ManagedObjectDelegate
 * answers isManaged, isFrozen and version queries by forwarding each to that reference, so an
 * implementer can route its own state methods through it.
 */
package melvotor;

import org.jetbrains.annotations.NotNull;

public interface ManagedRealmObject extends RealmObjectState {
    @NotNull
    RealmReference getRealmObjectSchema();


    public static final class ManagedObjectDelegate {
        public static boolean isManaged(@NotNull ManagedRealmObject instance) {
            return instance.getRealmObjectSchema().isManaged();
        }

        public static boolean isFrozen(@NotNull ManagedRealmObject instance) {
            return instance.getRealmObjectSchema().isFrozen();
        }

        @NotNull
        public static bv.i_2 getObjectMetadata(@NotNull ManagedRealmObject instance) {
            return instance.getRealmObjectSchema().version();
        }
    }
}
