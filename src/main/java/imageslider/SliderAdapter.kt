package imageslider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.snap.ItemClickCallback

/**
 * Adapter of the image slider: one page per item; a tap on a page reports its item.
 */
abstract class SliderAdapter<T : Any, VH : SliderViewHolder<T>>(
    val items: MutableList<T>,
    private val onItemClickListener: ItemClickCallback<T>?
) : RecyclerView.Adapter<SliderViewHolder<T>>() {

    abstract fun createViewHolder(parent: ViewGroup): SliderViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder<T> =
        createViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SliderViewHolder<T>, position: Int) {
        val item = items[position]
        holder.bind(position, item)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
    }
}
