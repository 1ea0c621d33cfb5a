package unnamed

/** What kind of page the room shows. */
enum class PageType {
    NORMAL,
    PRONUNCIATION,
}
