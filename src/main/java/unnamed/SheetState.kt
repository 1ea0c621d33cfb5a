/*
 * Three sheet states: opening, opened and closed.
 */
package unnamed

enum class SheetState {
    Opening,
    Opened,
    Closed,
}
