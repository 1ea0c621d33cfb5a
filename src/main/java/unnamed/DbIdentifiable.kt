/*
 * Serializable type that exposes a string database identifier.
 */
package unnamed

import java.io.Serializable

interface DbIdentifiable : Serializable {
    val dbId: String
}
