/*
 * Two constants, each carrying the string key that getValue returns for ValueHolder. getEntries
 * returns one shared Kotlin EnumEntries list, built from values() at class load, in declaration
 * order.
 */
package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.state.ValueHolder;

import org.jetbrains.annotations.NotNull;

public enum PurchaseSource implements ValueHolder<String> {
    FreeUsage("free_usage"),
    Iap("iap");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    PurchaseSource(String str) {
        this.value = str;
    }

    @Override // ui.state.ValueHolder
    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<PurchaseSource> getEntries() {
        return $ENTRIES;
    }
}
