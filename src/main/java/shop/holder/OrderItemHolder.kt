/*
 * An order row holder whose binding is created by reflection, calling the generated static
 * inflate(LayoutInflater, ViewGroup, boolean) with a null receiver. Passing false gives the row
 * the parent's layout params without adding it to the parent. A binding without that method throws
 * NoSuchMethodException at construction. OrderClickAction calls through the listener.
 */
package shop.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.koin.KoinBaseView as BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.shop.databinding.HolderOrderItemBinding
import orderlist.OrderListView as OrderClickListener

class OrderItemHolder(parent: ViewGroup, val listener: OrderClickListener) :
    BindingViewHolder<HolderOrderItemBinding>(
        HolderOrderItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater(), parent, false) as HolderOrderItemBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
