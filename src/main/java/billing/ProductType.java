/*
 * Two constants, each holding the string key that getValue returns through ValueHolder. getEntries
 * returns a Kotlin EnumEntries list of both, built once from values() when the class loads.
 */
package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.state.ValueHolder;

import org.jetbrains.annotations.NotNull;

public enum ProductType implements ValueHolder<String> {
    AutoRenew("auto-renew"),
    NonConsumable("non-consumable");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    ProductType(String str) {
        this.value = str;
    }

    @Override // ui.state.ValueHolder
    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<ProductType> getEntries() {
        return $ENTRIES;
    }
}
