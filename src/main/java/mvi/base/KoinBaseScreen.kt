/*
 * A base view model that resolves Koin lookups through the shared KoinAppHolder application.
 */
package mvi.base

import base.BaseViewModel
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseScreen: BaseViewModel() {

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

}
