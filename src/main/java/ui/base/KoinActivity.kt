/*
 * Base screen whose Koin lookups resolve against the app-wide KoinHolder instance.
 */
package ui.base

import app.base.BaseSimpleScreen
import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin

abstract class KoinActivity : BaseSimpleScreen() {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}
