/*
 * Wraps a PermissionDenyHandler as a two-argument function, stored in a final field set once at
 * construction.
 */
package app.extension;

import taltevan.PermissionDenyHandler;

import kotlin.jvm.functions.Function2;

/**
 * Holds a two-argument callback function.
 */
public final class CallbackHolder {

    public final Function2 callback;

    public CallbackHolder(PermissionDenyHandler interceptor) {
        callback = interceptor;
    }
}
