package app.social.holder;

import com.alsaria.social.databinding.HolderSocialSpecialtyItemBinding;

import app.base.ui.BindingViewHolder;

public final class SocialSpecialtyHolder extends BindingViewHolder<HolderSocialSpecialtyItemBinding> {
    public static final int viewType = 0;

    public SocialSpecialtyHolder(e6.a_2 viewBinding) {
        super(viewBinding);
    }
}
