package melvotor;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NativeValueComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Ascending order by isComputed; compareValues puts null before any value.
        return ComparisonsKt.compareValues(((io.realm.kotlin.internal.interop.PropertyInfo) left).isComputed(), ((io.realm.kotlin.internal.interop.PropertyInfo) right).isComputed());
    }
}
