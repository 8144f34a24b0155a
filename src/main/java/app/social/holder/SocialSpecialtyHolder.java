/*
 * Holder for a social specialty item that adds only a viewType constant and the binding
 * constructor to BindingViewHolder.
 */
package app.social.holder;

import com.alsaria.social.databinding.HolderSocialSpecialtyItemBinding;

import app.base.ui.BindingViewHolder;

public final class SocialSpecialtyHolder extends BindingViewHolder<HolderSocialSpecialtyItemBinding> {
    public static final int viewType = 0;

    public SocialSpecialtyHolder(androidx.viewbinding.ViewBinding viewBinding) {
        super(viewBinding);
    }
}
