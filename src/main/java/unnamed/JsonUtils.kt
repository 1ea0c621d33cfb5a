/*
 * Turns typed lists into JSON strings.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {
    /**
     * The list type uses the boxed class of elementType, so Int becomes Integer for Gson.
     */
    private val gson = Gson()

    /** A list of elementType as JSON. */
    fun <T : Any> toJson(list: List<T>, elementType: Class<T>): String =
        gson.toJson(list, TypeToken.getParameterized(List::class.java, elementType.kotlin.javaObjectType).type)
}
