/*
 * A lifecycle observer whose only override, onResume, does nothing.
 */
package com.obtefen.desla.mvvm.view.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class EmptyLifecycleObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
    }
}
