package melvotor;

import java.util.Map;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Per-class model metadata: class, kind, name, field accessors, a primary key that may be null, an
 * instance factory and schema.
 */
public interface RealmObjectCompanion {
    @NotNull
    KClass<? extends sv.j_2> getIo_realm_kotlin_class();

    @NotNull
    rv.c_2 getIo_realm_kotlin_classKind();

    @NotNull
    String getIo_realm_kotlin_className();

    @NotNull
    Map<String, pw.o_2<sv.a_2, Object>> getIo_realm_kotlin_fields();

    pw.j_2<?, ?> getIo_realm_kotlin_primaryKey();

    @NotNull
    Object io_realm_kotlin_newInstance();

    @NotNull
    kv.g_2 io_realm_kotlin_schema();
}
