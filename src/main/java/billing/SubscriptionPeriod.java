/*
 * Three constants, each tied to the string key that getValue hands out through ValueHolder.
 * getEntries returns a single Kotlin EnumEntries list, created once from values(), listing them in
 * declaration order.
 */
package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.state.ValueHolder;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionPeriod implements ValueHolder<String> {
    Monthly("monthly"),
    Yearly("yearly"),
    Lifetime("lifetime");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    SubscriptionPeriod(String str) {
        this.value = str;
    }

    @Override // ui.state.ValueHolder
    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<SubscriptionPeriod> getEntries() {
        return $ENTRIES;
    }
}
