package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over items of several types: the registry picks each item's binder by its
 * class. A tap on a row goes to onItemClick with the row's position. The adapter also keeps which
 * positions are selected and hands that to the binders. The room's ItemClickAdapter is this class.
 */
abstract class TypedListAdapter(private val registry: ItemBinderRegistry) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<Any>()
    private val selectedPositions = mutableSetOf<Int>()

    /** With no items, an enabled state view shows one row that says the list is empty. */
    open val isStateViewEnable: Boolean
        get() = true

    abstract fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int)

    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Marks a position; the rows show it on their next bind. */
    fun setItemSelected(position: Int, selected: Boolean) {
        if (selected) selectedPositions.add(position) else selectedPositions.remove(position)
    }

    fun clearSelection() = selectedPositions.clear()

    private fun showsStateView() = isStateViewEnable && items.isEmpty()

    override fun getItemCount(): Int = if (showsStateView()) 1 else items.size

    override fun getItemViewType(position: Int): Int =
        if (showsStateView()) STATE_VIEW_TYPE else registry.indexOf(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == STATE_VIEW_TYPE) {
            val empty = TextView(parent.context).apply { setText(R.string.list_empty); gravity = Gravity.CENTER }
            return object : RecyclerView.ViewHolder(empty) {}
        }
        val holder = registry.binderAt(viewType).onCreateViewHolder(inflater, parent)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(v, holder, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == STATE_VIEW_TYPE) return
        registry.binderAt(holder.itemViewType).bind(holder, items[position], position in selectedPositions)
    }

    private companion object {
        const val STATE_VIEW_TYPE = Int.MAX_VALUE
    }
}

/** Makes the rows of one item class: creates the row's holder and shows an item in it. */
abstract class ItemBinder<T : Any, VH : RecyclerView.ViewHolder> {
    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T, selected: Boolean)

    @Suppress("UNCHECKED_CAST")
    internal fun bind(holder: RecyclerView.ViewHolder, item: Any, selected: Boolean) =
        onBindViewHolder(holder as VH, item as T, selected)
}

/**
 * Item classes and their binders, in the order registered; an item takes the first binder whose
 * class it is an instance of. The room's MultiTypeRegistry is this class.
 */
class ItemBinderRegistry {
    private val types = mutableListOf<Class<*>>()
    private val binders = mutableListOf<ItemBinder<*, *>>()

    fun <T : Any> register(type: Class<T>, binder: ItemBinder<T, *>): ItemBinderRegistry {
        types.add(type)
        binders.add(binder)
        return this
    }

    fun indexOf(item: Any): Int = types.indexOfFirst { it.isInstance(item) }

    fun binderAt(index: Int): ItemBinder<*, *> = binders[index]
}

/** A header or label row. */
class TextItemBinder : ItemBinder<TextItem, TextItemBinder.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: TextItem, selected: Boolean) {
        holder.text.text = item.text
        holder.text.setTextColor(item.textColor)
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.textSizeDp.toFloat())
        holder.text.gravity = item.gravity
        holder.text.isSelected = selected
    }
}

/** A choice that shows its own selected state. */
class SelectItemBinder : ItemBinder<SelectItem, TextItemBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        TextItemBinder.Holder(inflater.inflate(R.layout.item_select, parent, false) as TextView)

    override fun onBindViewHolder(holder: TextItemBinder.Holder, item: SelectItem, selected: Boolean) {
        holder.text.text = item.text
        holder.text.isSelected = item.isSelected()
    }
}
