package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Hands an upstream error to onError; with rethrow it then goes on downstream. */
fun <T> Flow<T>.catchError(rethrow: Boolean, onError: suspend (Throwable) -> Unit): Flow<T> = catch { e ->
    onError(e)
    if (rethrow) throw e
}
