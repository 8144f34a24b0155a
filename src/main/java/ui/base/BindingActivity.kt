/*
 * Base for view-binding activities. prepareData makes the screen edge-to-edge, and Koin lookups go
 * to the app-wide instance held by KoinHolder.
 */
package ui.base

import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import di.KoinHolder as KoinAppHolder
import app.extension.makeEdgeToEdge
import org.koin.core.Koin

/**
 * 供 Activity 繼承，並同時具備 [KoinComponent] 能力，且能使用 [binding] 初始化 UI。
 */
abstract class BindingActivity<VB : ViewBinding> : BaseActivity<VB>() {
    override fun prepareData() {
        makeEdgeToEdge(this)
    }

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}
