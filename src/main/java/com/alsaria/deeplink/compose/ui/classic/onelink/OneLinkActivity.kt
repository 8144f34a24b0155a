/*
 * An activity with an empty layout that subscribes to the deep-link flow bus when its view model
 * is bound. It closes itself with a fade as soon as a finish event reaches it.
 */
package com.alsaria.deeplink.compose.ui.classic.onelink

import android.util.Log
import app.base.BaseActivity
import com.torletia.core.databinding.ActivityEmptyBinding
import app.extension.finishWithFade
import deeplink.flow.DeepLinkFlowBus
import flowbus.DeepLinkListener

class OneLinkActivity :
    BaseActivity<ActivityEmptyBinding>(),
    DeepLinkListener {
    override fun bindViewModel() {
        // Delivers bus events to this listener within the activity's lifecycle scope
        DeepLinkFlowBus.subscribe(flowBusListener = this, lifecycleOwner = this)
    }

    override fun onFinishEvent() {
        Log.i("deeplink", "finish OneLinkActivity event received")
        finishWithFade()
    }
}
