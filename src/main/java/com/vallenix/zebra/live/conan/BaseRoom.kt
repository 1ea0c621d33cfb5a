package com.vallenix.zebra.live.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import unnamed.PageType

/** The running class room: the page it shows and where its engine's messages go. */
class BaseRoom {
    class Page(val id: Int, val pageType: PageType)

    class CurrentPage(val page: Page)

    var currentPage: CurrentPage? = null

    var userDataListener: ((IUserData) -> Unit)? = null

    /** A message of the room's engine. */
    fun onUserData(data: IUserData) {
        userDataListener?.invoke(data)
    }
}
