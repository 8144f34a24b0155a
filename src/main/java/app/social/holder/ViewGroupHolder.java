/*
 * Holder built from a ViewGroup that defers fully to UnknownMessageHolder, whose constructor
 * declares reflection exceptions that callers must handle.
 */
package app.social.holder;

import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

import app.ui.holder.UnknownMessageHolder;

public final class ViewGroupHolder extends UnknownMessageHolder{

    public ViewGroupHolder(ViewGroup viewGroup) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(viewGroup);

    }
    public static final int viewType = 0;
}
