/*
 * Three theme modes: none, light and dark.
 */
package unnamed

enum class ThemeMode {
    NONE,
    LIGHT,
    DARK,
}
