/*
 * Recycler adapter over a list of rows, where each row's rank is both its view type and the layout
 * resource inflated for it. Binding fills the holder and then calls onBindItem so subclasses can
 * add work. The holder joins a shared notifier only if its update listener is set by that point.
 * Recycling clears the listener and removes the holder. refreshObservers sends one notification to
 * every holder still registered.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal open class ItemAdapter(data: List<Comparable>) :
    RecyclerView.Adapter<ItemViewHolder>()
{
    var items: List<Comparable> = data
    private val changeNotifier = ChangeNotifier()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ItemViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ItemViewHolder(view)
    }

    final override fun getItemViewType(position: Int): Int
    {
        return items[position].rank
    }

    final override fun getItemCount(): Int
    {
        return items.size
    }

    final override fun onBindViewHolder(holder: ItemViewHolder, position: Int)
    {
        val item = items[position]
        holder.bind(item)
        onBindItem(holder, position, item)

        if (holder.updateListener != null)
        {
            changeNotifier.addObserver(holder)
        }
    }

    final override fun onViewRecycled(holder: ItemViewHolder)
    {
        holder.updateListener = null
        changeNotifier.deleteObserver(holder)
    }

    open fun onBindItem(
        holder: ItemViewHolder,
        position: Int,
        item: Comparable)
    {
    }

    fun refreshObservers()
    {
        changeNotifier.notifyObservers()
    }
}
