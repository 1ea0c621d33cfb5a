/*
 * Keeps a private map from Int keys to two-argument Payload callbacks.
 */
package unnamed

import kotlin.jvm.functions.Function2

abstract class CallbackRegistry : RegistryBase() {
    private val callbacks = mutableMapOf<Int, Function2<*, RegistryBase.Payload, Unit>>()
}
