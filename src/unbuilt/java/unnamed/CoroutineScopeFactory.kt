package unnamed

import kotlinx.coroutines.Job

/**
 * 创建协程 ScopeHolder
 *  @param parent 自定义[Job], 为该协程新定义的父[Job]
 */
fun <T> create(parent: Job? = null): ScopeHolder<T> {
    // With no argument the parent is null. It is passed to ScopeHolderImpl as is.
    return ScopeHolderImpl(parent)
}
