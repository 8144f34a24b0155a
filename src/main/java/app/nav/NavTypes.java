/*
 * Single shared EnumNavType for ChangeType navigation arguments, created once at class load.
 */
package app.nav;

import app.network.state.ChangeType;

import nav.types.EnumNavType;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a shared navigation type.
 */
public final class NavTypes {

    public static final @NotNull EnumNavType<ChangeType> CHANGE_TYPE = new EnumNavType<>();
}
