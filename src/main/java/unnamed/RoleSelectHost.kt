package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBinding

/** What the role dialog offers its pages. */
interface RoleSelectHost {
    val lifecycleOwner: LifecycleOwner
    fun getBinding(): DialogLoginRoleSelectBinding
    fun updatePages(nextPages: List<RolePageSource>)
    fun onBindResult(bindResultVO: BindResultVO, name: String)
    suspend fun showAgreement(): AgreementResult
    fun onRoleItemSelected(roleItem: RoleSelectDialog.RoleSelectItem)
    fun onCancel()
    fun getRoleItems(): MutableLiveData<List<RoleSelectDialog.RoleSelectItem>>
}

/** An item the role dialog lists. */
abstract class BaseRoleItem

/** The result of binding an account. */
class BindResultVO
