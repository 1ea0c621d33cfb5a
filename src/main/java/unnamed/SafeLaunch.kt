package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext

/** Launches block; an error it throws goes to onError (context, error, scope) instead of crashing. */
fun CoroutineScope.safeLaunch(
    onError: (CoroutineContext, Throwable, CoroutineScope) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(coroutineContext, e, this)
    }
}
