// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl), which no
// registry here serves; the AppsFlyer SDK links against it. A licence server can't be had, so the
// check always refuses: the listener gets onLvlFailure.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception?)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(IllegalStateException("no licence server answers here"))
    }
}
