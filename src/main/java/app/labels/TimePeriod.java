/*
 * Enum of four time periods, each exposing a lowercase string through ValueHolder.getValue.
 * $ENTRIES wraps values() once at class load, so getEntries keeps declaration order: HOUR, DAY,
 * MONTH, YEAR.
 */
package app.labels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import ui.state.ValueHolder;

/**
 * Time periods, each with its string value.
 */
public enum TimePeriod implements ValueHolder<String> {
    HOUR("hour"),
    DAY("day"),
    MONTH("month"),
    YEAR("year");

    @NotNull
    private final String value;

    TimePeriod(String v) { value = v; }

    @NotNull
    @Override
    public String getValue() {
        return value;
    }

    private static final EnumEntries<TimePeriod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimePeriod> getEntries() { return $ENTRIES; }
}
