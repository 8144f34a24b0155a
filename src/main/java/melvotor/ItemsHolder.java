/*
 * Holds a public, mutable items field of raw Iterable type.
 */
package melvotor;

import java.util.ArrayList;

public final class ItemsHolder {
    public Iterable items;

    public ItemsHolder(ArrayList list) {
    }
}
