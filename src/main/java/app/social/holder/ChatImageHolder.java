/*
 * Holder wrapping a chat image row's binding, with an onItemClick callback that takes an Integer
 * and is null until assigned.
 */
package app.social.holder;

import com.alsaria.social.databinding.HolderChatImageBinding;

import app.base.ui.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatImageHolder extends BindingViewHolder<HolderChatImageBinding> {
    public static final int viewType = 0;
    public Function1<? super Integer, Unit> onItemClick;

    public ChatImageHolder(androidx.viewbinding.ViewBinding viewBinding) {
        super(viewBinding);
    }
}
