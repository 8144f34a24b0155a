/*
 * View holder for an account list row. It inflates its binding reflectively and keeps the
 * UserDetailCallback that UserDetailAction calls through it.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderAccountListItemBinding
import org.koin.core.component.inject
import social.callback.UserDetailCallback
import app.user.UserInfoViewModel

internal class AccountListViewHolder(
    parent: ViewGroup,
    val listener: UserDetailCallback,
) : BindingViewHolder<HolderAccountListItemBinding>(
    // Inflates the binding through its generated static inflate method.
    HolderAccountListItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, parent.layoutInflater, parent, false) as HolderAccountListItemBinding
) {

    /**
     * Koin's inject is a lazy delegate, so the view model is resolved on first access rather than
     * at construction.
     */
    val viewModel by inject<UserInfoViewModel>()

}
