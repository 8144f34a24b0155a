/*
 * ValueMapper whose fromRealm and toRealm both return their argument unchanged. Both are final, so
 * no subclass can add a conversion in either direction.
 */
package melvotor;

public abstract class IdentityConverter<T> extends ValueMapper<T, T> {
    @Override // melvotor.ValueMapper
    public final T fromRealm(T value) {
        return value;
    }

    @Override // melvotor.ValueMapper
    public final T toRealm(T value) {
        return value;
    }
}
