/*
 * Creates a PostViewModel on each call from the host activity's ViewModelStore and default
 * creation extras, together with the owner that ViewModelOwnerProvider resolves for that activity.
 */
package com.alsaria.social.mvvm.view.post

import activity.ViewModelHostActivity
import providers.ViewModelOwnerProvider
import app.banner.ViewModelCreator
import app.viewmodel.coroutine.PostViewModel

class PagingViewModelFactory(private val owner: ViewModelHostActivity) : () -> PostViewModel {
    override fun invoke(): PostViewModel {
        return owner.viewModelStore.run {
            ViewModelCreator.createViewModel(
                PostViewModel::class.java,
                this,
                this,
                owner.defaultViewModelCreationExtras,
                ViewModelOwnerProvider.ownerOf(owner),
            )
        }
    }
}
