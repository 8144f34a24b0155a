package imageslider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of the image slider, inflated from layoutRes.
 */
abstract class SliderViewHolder<T : Any>(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

    abstract fun bind(position: Int, item: T)

    fun <V : View> getView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
}
