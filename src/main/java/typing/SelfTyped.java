package typing;

/**
 * Marker for types that refer to themselves through their type parameter.
 *
 * @param <T> self type of instances
 */
public interface SelfTyped<T extends SelfTyped<T>> {

}
