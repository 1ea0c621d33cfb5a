package com.vallenix.zebra.live.conan

import unnamed.PageType
import unnamed.RoomBundle

/** The running class room: what it was started with and the page it shows. */
open class BaseRoom(val roomBundle: RoomBundle) {
    class Page(val id: Int, val pageType: PageType)

    class CurrentPage(val page: Page)

    var currentPage: CurrentPage? = null
}
