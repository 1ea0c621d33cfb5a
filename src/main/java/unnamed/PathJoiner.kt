/*
 * Joins prefix, optional component and path with slashes, leaving a path that already starts with
 * prefix unchanged.
 */
package unnamed

class PathJoiner {
    companion object {
        @JvmStatic
        fun join(
            prefix: String,
            component: String?,
            path: String,
        ): String {
            return when {
                // This is a plain prefix match, so join("a", "b", "ab/x") returns "ab/x"
                // unchanged.
                path.startsWith(prefix) -> {
                    path
                }
                component == null -> {
                    "$prefix/$path"
                }
                else -> {
                    "$prefix/$component/$path"
                }
            }
        }
    }
}
