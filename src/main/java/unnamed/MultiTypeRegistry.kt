package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills the row view of one item class. */
abstract class ItemBinder<T> {
    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun bind(view: View, item: T, selected: Boolean)
}

/** Which binder shows which item class; the view type is the order of registration. */
class MultiTypeRegistry {
    private val classes: MutableList<Class<*>> = ArrayList()
    private val binders: MutableList<ItemBinder<*>> = ArrayList()

    fun <T> register(itemClass: Class<T>, binder: ItemBinder<T>): MultiTypeRegistry {
        classes.add(itemClass)
        binders.add(binder)
        return this
    }

    fun typeOf(item: Any): Int = classes.indexOfFirst { it.isInstance(item) }

    @Suppress("UNCHECKED_CAST")
    fun binderOf(viewType: Int): ItemBinder<Any> = binders[viewType] as ItemBinder<Any>
}

/** A list of items of registered classes that tells which row was clicked and keeps which rows are selected. */
abstract class ItemClickAdapter(private val registry: MultiTypeRegistry) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()
    private val selected = HashSet<Int>()

    abstract fun onItemClick(v: View, holder: RecyclerView.ViewHolder, itemIdx: Int)

    fun setItems(items: List<Any>) {
        this.items = items
    }

    fun setItemSelected(itemIdx: Int, isSelected: Boolean) {
        if (isSelected) selected.add(itemIdx) else selected.remove(itemIdx)
    }

    fun clearSelection() {
        selected.clear()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = registry.typeOf(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = registry.binderOf(viewType).createView(LayoutInflater.from(parent.context), parent)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener {
            val itemIdx = holder.bindingAdapterPosition
            if (itemIdx != RecyclerView.NO_POSITION) onItemClick(it, holder, itemIdx)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        registry.binderOf(holder.itemViewType).bind(holder.itemView, items[position], position in selected)
    }
}
