/*
 * Shows a bottom sheet with three grade sections, each a full-width header row followed by
 * selectable items in a three-column grid. init restores the selection from the ids that
 * setSelectedIds stored in the arguments. A tap toggles an item inside gradeItems itself. Confirm
 * sends the selected items to the result listener and dismisses the sheet, and reset clears every
 * selection. The adapter, span lookup, item decoration and result all index the same gradeItems
 * list, so adapter positions must match its order.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.ca.databinding.FragmentLiveSelectDialogBinding

class GradeSelectDialog :
    BaseBottomSheetDialog<List<SelectItem>>() {
    /**
     * The ids setSelectedIds keeps in the arguments, so a dialog the system recreates still has
     * them; none when it was not called.
     */
    private val selected: List<Long>
        get() = arguments?.getLongArray("selectedIds")?.toList() ?: listOf()

    /**
     * Headers come from createGradeItem and items from GradeOptions, so section order is fixed
     * here; changing this list changes the positions every lookup below relies on.
     */
    private val gradeItems: List<ListItem> =
        listOf(createGradeItem("小学"))
            .plus(
                GradeOptions.primaryGrades(),
            )
            .plus(listOf(createGradeItem("初中")))
            .plus(GradeOptions.juniorHighGrades())
            .plus(listOf(createGradeItem("高中")))
            .plus(GradeOptions.seniorHighGrades())

    private val adapter =
        object : TypedListAdapter(
            ItemBinderRegistry()
                .register(TextItem::class.java, TextItemBinder())
                .register(SelectItem::class.java, SelectItemBinder()),
        ) {
            override val isStateViewEnable: Boolean
                get() = false

            override fun onItemClick(
                v: View,
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
                (gradeItems[position] as? SelectItem)?.run {
                    // Only SelectItem rows toggle; a tap on a header fails the cast and does
                    // nothing.
                    setSelected(!isSelected())
                    // Rebinds just this row so its selected look updates without redrawing the
                    // grid.
                    notifyItemChanged(position)
                }
            }
        }

    /**
     * Multiplying before dividing keeps integer precision, e.g. a 2000 px screen gives 2000 * 7 /
     * 10 = 1400.
     */
    override fun getDialogHeight(): Int = ScreenUtils.getScreenHeight(requireContext()) * 7 / 10

    override fun getDialogHeightCompat(): Int = getDialogHeight()

    override fun createContentView(dialog: BottomSheetDialog): View {
        return getViewBinding().root.apply {
            // A tap on the root, outside the content, closes the sheet.
            setOnClickListener(::onCloseClick)
        }
    }

    private val viewBindingLazy =
        lazy {
            FragmentLiveSelectDialogBinding.inflate(layoutInflater)
        }

    override fun init(dialogView: View) {
        // Setting even a null listener makes the container clickable, so taps inside it are
        // consumed instead of reaching the root's close handler.
        getViewBinding().contentContainer.setOnClickListener(null)

        gradeItems.filterIsInstance<SelectItem>().forEach {
            // Every item is set from the stored ids, so items missing from them are cleared rather
            // than kept from earlier state.
            it.setSelected(selected.contains(it.getId()))
        }

        getViewBinding().title.text = "选择年级"
        getViewBinding().recyclerviewContent.adapter = adapter
        (getViewBinding().recyclerviewContent.layoutManager as GridLayoutManager)
            .setSpanSizeLookup(
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Headers fill all three columns and items take one, matching spanCount in
                        // the decoration.
                        return if (gradeItems[position] is TextItem) 3 else 1
                    }
                },
            )

        adapter.setItems(gradeItems)

        getViewBinding().recyclerviewContent.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                val spanCount = 3
                val gap = DimenUtils.dp2px(8, requireContext())
                val topGap = DimenUtils.dp2px(12, requireContext())
                val largeTopGap = DimenUtils.dp2px(24, requireContext())

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Counts the non-header items before this position, e.g. the first item after
                    // the first header gets 1 - 1 = 0.
                    val childCount = position - gradeItems.take(position).count { it is TextItem }
                    // Splits the gap across columns; with gap 24 px, column 0 gets left 0 and
                    // right 16, column 1 gets 8 and 8, and column 2 gets 16 and 0, so outer edges
                    // stay flush.
                    outRect.left = gap * (childCount % spanCount) / spanCount
                    outRect.right =
                        gap - (gap * ((childCount % spanCount) + 1) / spanCount)
                    // Every item gets topGap, while a header gets largeTopGap only once at least
                    // three items come before it, so the first header has no top offset.
                    if (childCount >= spanCount || gradeItems[position] is SelectItem) {
                        outRect.top = if (gradeItems[position] is TextItem) largeTopGap else topGap
                    }
                }
            },
        )

        getViewBinding().tvConfirm.setOnClickListener(::onConfirmClick)
        getViewBinding().tvReset.setOnClickListener(::onResetClick)
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(v: View) {
        // With no result listener the selection is dropped and the sheet still dismisses.
        getResultListener()?.onResult(
            DialogResult(
                ResultStatus.Success,
                gradeItems
                    .filterIsInstance<SelectItem>()
                    .filter { it.isSelected() },
            ),
        )
        dismissAllowingStateLoss()
    }

    private fun onResetClick(v: View) {
        gradeItems.forEach {
            (it as? SelectItem)?.run {
                setSelected(false)
            }
        }
        // Any row may have changed, so all rows are rebound.
        adapter.notifyDataSetChanged()
    }

    fun setSelectedIds(selected: List<Long>): GradeSelectDialog {
        // Replaces any existing arguments and must run before the fragment's state is saved,
        // because Fragment.setArguments throws after that; returns this for chaining.
        arguments = Bundle().apply { putLongArray("selectedIds", selected.toLongArray()) }
        return this
    }

    private fun createGradeItem(name: String) =
        TextItem(name, 0xFF4E5969.toInt())
            .apply {
                textSizeDp = 14
                textColor = 0xFF4E5969.toInt()
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

    /**
     * Inflates on first call with the fragment's layoutInflater, and createContentView and init
     * then share that one binding.
     */
    fun getViewBinding(): FragmentLiveSelectDialogBinding {
        return viewBindingLazy.value
    }
}
