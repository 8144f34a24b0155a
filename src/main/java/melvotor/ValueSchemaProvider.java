/*
 * Supplies a ValueConverter for element type E together with a RealmReference.
 */
package melvotor;

import io.realm.kotlin.internal.RealmReference;
import org.jetbrains.annotations.NotNull;

public interface ValueSchemaProvider<E, T> {
    @NotNull
    ValueConverter<E> getConverter();

    @NotNull
    RealmReference getSchema();
}
