/*
 * Supplies a DatingAccountViewModel on demand by passing the activity's ViewModelStore, default
 * creation extras and Koin scope to ViewModelCreator. This makes it usable as a lazy initializer.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.desla.mvvm.view.profile

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import app.banner.ViewModelCreator
import app.dating.viewmodel.DatingAccountViewModel

internal class ViewModelInitializer(
    val activity: ComponentActivity
) : Function0<DatingAccountViewModel> {

    override fun invoke(): DatingAccountViewModel {
        // Accessing viewModelStore before the activity is attached to its Application throws, so
        // invoke must not run while the activity is still being constructed.
        val viewModelStore = activity.viewModelStore
        val creationExtras = activity.defaultViewModelCreationExtras
        val owner = activity.getKoinScope()
        val viewModel = ViewModelCreator.createViewModel(DatingAccountViewModel::class.java, viewModelStore, viewModelStore, creationExtras, owner)
        return viewModel;
    }
}
