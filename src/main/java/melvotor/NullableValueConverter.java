/*
 * Two-way conversion contract between a value of type T and a native realm_value_t. Encoding uses
 * a MemTrackingAllocator supplied by the caller.
 */
package melvotor;

import io.realm.kotlin.internal.interop.realm_value_t;

import org.jetbrains.annotations.NotNull;

public interface NullableValueConverter<T> {
    T fromRealmValue(@NotNull realm_value_t realmValue);

    @NotNull
    realm_value_t toRealmValue(@NotNull io.realm.kotlin.internal.interop.MemTrackingAllocator reference, Object value);
}
