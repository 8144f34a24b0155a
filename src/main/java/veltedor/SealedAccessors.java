/*
 * Pairs the isSealed and getPermittedSubclasses reflection methods in a small immutable holder,
 * with a public static field that can keep one shared instance.
 */
package veltedor;

import java.lang.reflect.Method;

public final class SealedAccessors {
    public static final class SealedMethods {
        public final Method isSealed;
        public final Method getPermittedSubclasses;

        public SealedMethods(Method isSealed, Method getPermittedSubclasses) {
            this.isSealed = isSealed;
            this.getPermittedSubclasses = getPermittedSubclasses;
        }
    }

    public static SealedMethods sealedMethods;

}
