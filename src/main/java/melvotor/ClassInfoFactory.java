/*
 * One-method contract that builds a RealmObjectInternal for a given Kotlin class of a
 * BaseRealmObject subtype.
 */
package melvotor;

import io.realm.kotlin.internal.RealmObjectInternal;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface ClassInfoFactory {
    @NotNull
    RealmObjectInternal createClassInfo(@NotNull KClass<? extends io.realm.kotlin.types.BaseRealmObject> realmObjectKType);
}
