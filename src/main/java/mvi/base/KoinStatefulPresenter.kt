/*
 * A generic stateful presenter base, typed by UI state and event, that resolves Koin dependencies
 * from the shared KoinAppHolder application.
 */
package mvi.base

import app.di4.KoinAppHolder
import app.viewmodel.CoreComposeViewModel as StatefulPresenter
import org.koin.core.Koin
import ui.loadstate.UiEvent
import ui.loadstate.UiState

abstract class KoinStatefulPresenter<STATE:UiState,EVENT:UiEvent> : StatefulPresenter<STATE,EVENT>() {

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

}
