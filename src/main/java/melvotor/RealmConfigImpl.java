/*
 * Concrete configuration that passes all twelve constructor arguments unchanged to RealmConfigBase
 * and also implements bv.b_2.
 */
package melvotor;

import java.util.Set;

public final class RealmConfigImpl extends RealmConfigBase implements bv.b_2 {
    public RealmConfigImpl(String name, String path, Set schema, bv.c_2 log, long maxActiveVersions, lv.a_2 deleteRealmIfMigrationNeeded, lv.a_2 initialData, long schemaVersion, io.realm.kotlin.internal.interop.y0_2 schemaMode, nv.a_2 shouldCompactOnLaunch, boolean isFlexibleSyncConfiguration, LikedMeListener configurator) {
        super(name, path, schema, log, maxActiveVersions, deleteRealmIfMigrationNeeded, initialData, schemaVersion, schemaMode, shouldCompactOnLaunch, isFlexibleSyncConfiguration, configurator);
    }

    /**
     * The open hook is overridden with an empty body, so opening a realm does nothing extra here.
     */
    @Override // melvotor.RealmConfigBase
    public final void onRealmOpen() {
    }
}
