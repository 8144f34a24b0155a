/*
 * Orders Pairs by their second element, a VersionId, from highest to lowest.
 */
package melvotor;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairSecondComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Arguments are swapped. When left's version is lower than right's, the result is
        // positive, so higher versions sort first and null seconds sort last.
        return ComparisonsKt.compareValues((io.realm.kotlin.VersionId) ((Pair) right).getSecond(), (io.realm.kotlin.VersionId) ((Pair) left).getSecond());
    }
}
