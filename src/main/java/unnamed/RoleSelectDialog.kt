/*
 * Hosts a full-screen role picker as a dialog whose content is a ViewPager with swiping disabled.
 * Each page comes from the pages LiveData, and an observer refreshes the adapter whenever that
 * list changes. updateRolePages fills pages from roleItems once, during setup, and updatePages
 * lets a page replace the list. The page-driven host methods forward to the public callback
 * properties. Back steps to the previous page and closes the dialog only from the first page.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bramenia.android.metis.login.R
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.login.api.LoginUserRole
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBinding

class RoleSelectDialog : DialogFragment(), RoleSelectHost {

    var onRoleSelected: ((RoleSelectItem) -> Unit)? = null

    var onBindResult: ((BindResultVO, String) -> Unit)? = null

    var onCancelCallback: (() -> Unit)? = null

    /**
     * 在第一页按返回键关闭对话框时调用
     */
    var onCloseCallback: (() -> Unit)? = null
    /**
     * Pages reach this list through getRoleItems. In this class it is read only by updateRolePages
     * during setupViews.
     */
    private val roleItems = MutableLiveData<List<RoleSelectItem>>()
    override val lifecycleOwner: LifecycleOwner
        get() = this
    var pages = MutableLiveData<List<RolePageSource>>(emptyList())

    override fun getBinding(): DialogLoginRoleSelectBinding = rootViewBinding

    override fun updatePages(nextPages: List<RolePageSource>) {
        // NoRolePage is always put first, so the pages passed in start at index 1. For example,
        // [A, B] becomes [NoRolePage, A, B] and shows A, and back from A returns to NoRolePage.
        pages.value = listOf<RolePageSource>(NoRolePage) + nextPages
        selectPage(1)
    }

    /**
     * Nothing happens while roleItems holds no value. An empty list shows NoRolePage; any
     * non-empty list shows RoleListPage as the only page.
     */
    private fun updateRolePages() {
        val roles = roleItems.value
        if (roles == null) {
            return
        } else if (roles.isEmpty()) {
            val firstPage = NoRolePage
            pages.value = listOf(firstPage)
            // The list holds just this page, so selectRole resolves to index 0.
            selectRole(firstPage)
        } else {
            val firstPage = RoleListPage
            pages.value = listOf(firstPage)
            selectRole(firstPage)
        }
    }

    override fun onBindResult(bindResultVO: BindResultVO, name: String) {
        onBindResult?.invoke(bindResultVO, name)
    }

    override suspend fun showAgreement(): AgreementResult {
        // show() returns a function, which is applied to the activity and suspended on until an
        // AgreementResult comes back.
        return Agreements.agreementDialog.show()(requireActivity())
    }

    override fun onRoleItemSelected(roleItem: RoleSelectItem) {
        onRoleSelected?.invoke(roleItem)
    }

    override fun onCancel() {
        onCancelCallback?.invoke()
    }

    private lateinit var rootViewBinding: DialogLoginRoleSelectBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState)
    }

    private fun createDialog(savedInstanceState: Bundle?): Dialog {
        rootViewBinding = DialogLoginRoleSelectBinding.inflate(LayoutInflater.from(activity))

        val dialog = object : Dialog(requireActivity(), R.style.RoleSelectDialogTheme) {
            override fun onBackPressed() {
                // 先回退到上一页，已在第一页时才关闭对话框
                if (!goToPreviousPage()) {
                    // The base call cancels the dialog only if it is cancelable, but the activity
                    // and onCloseCallback are notified either way.
                    super.onBackPressed()
                    (activity as? LoginActivity)?.onRoleSelectDialogClosed()
                    onCloseCallback?.invoke()
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootViewBinding.root)
        // A transparent window background lets the layout supply the whole look.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window pans for the soft keyboard instead of resizing the layout.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // This needs rootViewBinding, so it must follow the inflate above.
        setupViews()
        WindowHelper.setupWindow(dialog.window)
        WindowHelper.setupDialogInsets(dialog, rootViewBinding.root)
        pageEventLogger(statClient()).logEvent("/FullScreenRoleSelectDialog/show")
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun setupViews() {
        rootViewBinding.root.setOnClickListener { it.context.hideKeyboard(it) }
        rootViewBinding.titleBar.backButton.setOnClickListener(::onBackButtonClick)
        // Paging runs only through currentItem, that is selectPage, selectRole and
        // goToPreviousPage.
        rootViewBinding.viewPager.setPagingEnabled(false)
        val viewPager = rootViewBinding.viewPager
        viewPager.offscreenPageLimit = pages.value!!.size
        viewPager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // The adapter's page keys are RolePage objects, matched to views through their
                // view property.
                return view == (`object` as RolePage).view
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = pages.value!![position].page
                // Each page is bound to this dialog as its RoleSelectHost before its view is
                // added.
                page.bind(viewPager.context, this@RoleSelectDialog)
                val view = page.view
                view.setOnClickListener { it.context.hideKeyboard(it) }
                container.addView(view)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView((obj as RolePage).view)
            }

            override fun getCount(): Int = pages.value!!.size

            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so a
            // new pages list always replaces the old views.
            override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                super.setPrimaryItem(container, position, obj)
                // The title and subtitle follow the primary page, and the title view is hidden
                // when the title is blank.
                rootViewBinding.tvTitle.text = (obj as RolePage).title
                rootViewBinding.titleBar.titleView.text = obj.subtitle
                rootViewBinding.tvTitle.isGone = rootViewBinding.tvTitle.text.isNullOrBlank()
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTitleBarVisibility()
                viewPager.context.hideKeyboard(viewPager.rootView)
            }
        })
        // The observer is tied to this fragment's lifecycle, so refreshes happen only while it is
        // active.
        pages.observe(this) {
            rootViewBinding.viewPager.adapter?.notifyDataSetChanged()
        }
        selectPage(0)
        updateTitleBarVisibility()
        updateRolePages()
    }

    private fun goToPreviousPage(): Boolean {
        val viewPager = rootViewBinding.viewPager
        // A return of true means the step back consumed the back press. False on page 0 tells the
        // caller to close the dialog.
        if (viewPager.currentItem > 0) {
            viewPager.currentItem = viewPager.currentItem - 1
            return true
        }
        return false
    }

    private fun updateTitleBarVisibility() {
        // For example, a non-cancelable dialog on page 0 hides the title bar and so its back
        // button.
        rootViewBinding.titleBar.isVisible = isCancelable || rootViewBinding.viewPager.currentItem > 0
    }

    private fun selectPage(index: Int) {
        rootViewBinding.viewPager.currentItem = index
    }

    private fun selectRole(page: RolePageSource) {
        // The index falls back to 0 only when pages has no value. A page missing from the list
        // gives indexOf's -1.
        rootViewBinding.viewPager.currentItem = pages.value?.indexOf(page) ?: 0
    }

    override fun getRoleItems(): MutableLiveData<List<RoleSelectItem>> {
        return roleItems
    }

    private fun onBackButtonClick(v: View) {
        // The title-bar back button takes the same route as the system back key, including the
        // page step-back.
        dialog?.onBackPressed()
    }

    /**
     * isVerified is the only mutable field and defaults to true.
     */
    data class RoleSelectItem(
        val name: String,
        val notVerifiedName: String?,
        val accountId: Long?,
        val schoolName: String?,
        val className: String?,
        val createdTime: Long?,
        var isVerified: Boolean = true,
        val loginUserRole: LoginUserRole
    ) : BaseRoleItem()
}
