/*
 * setData builds a new adapter on each call, fills it with one TextItem per label, marks
 * selectedIndex and scrolls to it. A tap moves the selection to the tapped row and reports its
 * position through onSelected.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list of labels with one picked; tapping a label picks it and reports its index. */
class PickerListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    fun setData(labels: List<String>, selectedIndex: Int, onSelected: (Int) -> Unit) {
        val adapter =
            object : TypedListAdapter(ItemBinderRegistry().register(TextItem::class.java, TextItemBinder())) {
                override fun onItemClick(v: View, holder: ViewHolder, position: Int) {
                    // The old selection is cleared before the tapped row is marked, and
                    // notifyDataSetChanged then redraws every row to show the change.
                    clearSelection()
                    setItemSelected(position, true)
                    notifyDataSetChanged()
                    onSelected(position)
                }
            }
        // Every label gets the same fixed gray text colour.
        adapter.setItems(labels.map { TextItem(it, 0xFF4E5969.toInt()) })
        adapter.setItemSelected(selectedIndex, true)
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        scrollToPosition(selectedIndex)
    }
}
