/*
 * Exposes one getter that returns the CollectionFactory for the same result and element types.
 */
package melvotor;

import org.jetbrains.annotations.NotNull;

public interface QueryFactoryProvider<T extends LiveResults<T, C>, C> {
    @NotNull
    CollectionFactory<T, C> getQueryFactory();
}
