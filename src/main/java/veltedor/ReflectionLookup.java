/*
 * Looks up four Class methods by reflection the first time they are asked for and keeps them in a
 * shared static holder. getMethods does the lookup on its first call and returns the same holder
 * on later calls.
 */
package veltedor;

import java.lang.reflect.Method;

/**
 * Cache for looking up the reflection methods [Class.isSealed], [Class.getPermittedSubclasses],
 * [Class.isRecord] and [Class.getRecordComponents]; all are null where the runtime lacks them.
 */
public final class ReflectionLookup {

    /**
     * Immutable bundle of the four lookups. Either all four fields are set or all are null,
     * because getMethods builds it one way or the other.
     */
    public static final class ReflectionMethods {
        public final Method isSealed;
        public final Method getPermittedSubclasses;
        public final Method isRecord;
        public final Method getRecordComponents;

        public ReflectionMethods(Method isSealed, Method getPermittedSubclasses, Method isRecord, Method getRecordComponents) {
            this.isSealed = isSealed;
            this.getPermittedSubclasses = getPermittedSubclasses;
            this.isRecord = isRecord;
            this.getRecordComponents = getRecordComponents;
        }
    }

    /**
     * Null until the first getMethods call fills it. While it stays non-null, getMethods returns
     * it without any reflection.
     */
    public static ReflectionMethods cachedMethods;

    public static ReflectionLookup.ReflectionMethods getMethods() {
        if (cachedMethods != null) return cachedMethods;
        try {
            Class<?> _class = Class.class;
            // All four lookups share one try block, so if any one is missing, none is kept. For
            // example, a runtime with isSealed but no isRecord still gets the all-null holder.
            cachedMethods = new ReflectionLookup.ReflectionMethods(
                    _class.getMethod("isSealed"),
                    _class.getMethod("getPermittedSubclasses"),
                    _class.getMethod("isRecord"),
                    _class.getMethod("getRecordComponents")
            );
        } catch (NoSuchMethodException ex) {
            // Caching the all-null holder means the failed lookups are not retried on later calls.
            cachedMethods = new ReflectionLookup.ReflectionMethods(null, null, null, null);
        }
        return cachedMethods;
    }
}
