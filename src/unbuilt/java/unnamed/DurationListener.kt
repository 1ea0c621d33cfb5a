/*
 * Single-method callback reporting a chosen duration in milliseconds, a push type and a switch
 * callback.
 */
package unnamed

fun interface DurationListener {
    fun onDurationSelected(
        pushType: PushType,
        durationMs: Long,
        switchCallback: SwitchCallback,
    )

    companion object
}
