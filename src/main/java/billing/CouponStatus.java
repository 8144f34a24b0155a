/*
 * Maps each coupon result to a fixed string key, returned by getValue through ValueHolder.
 * getEntries exposes all six constants as a Kotlin EnumEntries list.
 */
package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.state.ValueHolder;

import org.jetbrains.annotations.NotNull;

public enum CouponStatus implements ValueHolder<String> {
    Empty("coupon_empty"),
    Success("coupon_using_success"),
    Used("coupon_used"),
    Active("coupon_active"),
    Expired("coupon_expired"),
    NotFound("coupon_not_found");

    /**
     * Built once at class load from values(), so getEntries returns the same list on every call,
     * in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    CouponStatus(String str) {
        this.value = str;
    }

    @Override // ui.state.ValueHolder
    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<CouponStatus> getEntries() {
        return $ENTRIES;
    }
}
