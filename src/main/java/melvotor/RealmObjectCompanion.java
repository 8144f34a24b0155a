/*
 * Descriptor for a realm model class. It reports the Kotlin class, class kind and class name, a
 * map from field name to property, and a primary-key property. It can also build a new instance
 * and a RealmClassImpl schema.
 */
package melvotor;

import java.util.Map;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface RealmObjectCompanion {
    @NotNull
    KClass<? extends io.realm.kotlin.types.TypedRealmObject> getIo_realm_kotlin_class();

    @NotNull
    io.realm.kotlin.schema.RealmClassKind getIo_realm_kotlin_classKind();

    @NotNull
    String getIo_realm_kotlin_className();

    @NotNull
    Map<String, kotlin.reflect.KProperty1<io.realm.kotlin.types.BaseRealmObject, Object>> getIo_realm_kotlin_fields();

    kotlin.reflect.KMutableProperty1<?, ?> getIo_realm_kotlin_primaryKey();

    @NotNull
    Object io_realm_kotlin_newInstance();

    @NotNull
    io.realm.kotlin.internal.schema.RealmClassImpl io_realm_kotlin_schema();
}
