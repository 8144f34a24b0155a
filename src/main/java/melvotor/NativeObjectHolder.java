/*
 * Concrete NativeObject over Object that only passes its native pointer to the superclass
 * constructor.
 */
package melvotor;

import io.realm.kotlin.internal.interop.NativePointer;

public final class NativeObjectHolder extends NativeObject<Object> {
    public NativeObjectHolder(NativePointer nativePointer) {
        super(nativePointer);
    }
}
