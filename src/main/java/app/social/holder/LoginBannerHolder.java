/*
 * Holder for the login banner row that adds only a viewType constant and the binding constructor.
 */
package app.social.holder;

import com.alsaria.social.databinding.HolderLoginBannerBinding;

import app.base.ui.BindingViewHolder;

public final class LoginBannerHolder extends BindingViewHolder<HolderLoginBannerBinding> {
    public static final int viewType = 0;
    public LoginBannerHolder(androidx.viewbinding.ViewBinding viewBinding) {
        super(viewBinding);
    }
}
