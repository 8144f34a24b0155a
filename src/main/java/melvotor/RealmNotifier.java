/*
 * Contract for an object that holds a realm. It exposes the class-info map, configuration, two
 * notifiers, native pointer and state reference, plus runTransaction, which takes a
 * TransactionBlock, and shutdown.
 */
package melvotor;

import io.realm.kotlin.internal.interop.NativePointer;

import java.util.Map;

import kotlin.Unit;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface RealmNotifier extends bv.b_2 {
    @NotNull
    Map<KClass<? extends sv.a_2>, RealmObjectCompanion> getClassInfos();

    @NotNull
    LikedMeListener getConfiguration();

    @NotNull
    lv.b_2 getObjectNotifier();

    @NotNull
    NativePointer<Object> getNativePointer();

    @NotNull
    lv.b_2 getCollectionNotifier();

    @NotNull
    RealmStateReference getRealmReference();

    Object runTransaction(@NotNull TransactionBlock action);

    Unit shutdown();
}
