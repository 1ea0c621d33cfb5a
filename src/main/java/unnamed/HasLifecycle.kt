/*
 * Lets a host expose its Lifecycle through one read-only property.
 */
package unnamed

import androidx.lifecycle.Lifecycle

/**
 * 获取宿主的 Lifecycle
 */
interface HasLifecycle {
    val lifecycle: Lifecycle
}
