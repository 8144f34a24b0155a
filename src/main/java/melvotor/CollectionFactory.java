/*
 * Contract that turns a collection reference into live results via filter, and builds a QueryFlow
 * from a filter function via createQuery.
 */
package melvotor;

import org.jetbrains.annotations.NotNull;

public interface CollectionFactory<T extends LiveResults<T, C>, C> {
    LiveResults<T, C> filter(@NotNull CollectionReference swiftCollectionReference);

    @NotNull
    QueryFlow<T, C> createQuery(@NotNull fz.r_2<? super C> filter);
}
