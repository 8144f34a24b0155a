/*
 * Row holder for a blocked user that wraps its view binding. It exposes an onUserClick callback
 * that takes a UserInfo and stays null until a caller assigns it. Factory builds the holder by
 * inflating the binding against the parent RecyclerView group.
 */
package app.social.holder;

import com.alsaria.auth.model.data.user.UserInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alsaria.social.databinding.HolderSocialBlockedUserBinding;

import app.base.ui.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockedUserHolder extends BindingViewHolder<HolderSocialBlockedUserBinding> {
    public static final int viewType = 0;
    public Function1<? super UserInfo, Unit> onUserClick;

    public BlockedUserHolder(androidx.viewbinding.ViewBinding viewBinding) {
        super(viewBinding);
    }

    public static final class Factory {
        /** Inflated with attachToRoot false: the RecyclerView adds the row itself. */
        public static BlockedUserHolder create(ViewGroup parent) {
            // The parent's context supplies the inflater, and passing parent lets the root's
            // layout attributes resolve against it.
            return new BlockedUserHolder(HolderSocialBlockedUserBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
