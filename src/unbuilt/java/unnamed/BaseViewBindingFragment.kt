/*
 * Base fragment that builds its view binding by reflection. It resolves the binding class from the
 * subclass's first generic type argument and calls that class's static inflate(LayoutInflater). It
 * then returns the binding's root as the fragment view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Assigned only in onCreateView, so any read before that throws.
     */
    lateinit var viewBind: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val clazz = getTypeArgumentClass(javaClass, 0) as Class<ViewBinding>

        // 反射调用 ViewBinding 的静态 inflate 方法
        viewBind = invokeStaticMethod(
            clazz,
            "inflate",
            arrayOf<Class<*>>(LayoutInflater::class.java),
            arrayOf(layoutInflater)
        ) as T

        return viewBind.root
    }
}
