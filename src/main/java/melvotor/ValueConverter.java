/*
 * Two-way mapping between a value of type T and a native realm_value_t, where encoding draws on an
 * allocator supplied by the caller.
 */
package melvotor;

import io.realm.kotlin.internal.interop.realm_value_t;

import org.jetbrains.annotations.NotNull;

public interface ValueConverter<T> {
    T fromRealmValue(@NotNull realm_value_t realmValue);

    @NotNull
    realm_value_t toRealmValue(@NotNull io.realm.kotlin.internal.interop.MemTrackingAllocator reference, Object value);
}
