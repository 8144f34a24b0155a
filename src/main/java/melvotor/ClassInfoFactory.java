package melvotor;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the class info for the given model class; the result is never null.
 */
public interface ClassInfoFactory {
    @NotNull
    RealmObjectInternal createClassInfo(@NotNull KClass<? extends sv.a_2> realmObjectKType);
}
