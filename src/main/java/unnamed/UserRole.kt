/*
 * Three user roles, which Gson reads and writes as lowercase JSON names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class UserRole {
    @SerializedName("student")
    STUDENT,
    @SerializedName("parent")
    PARENT,
    @SerializedName("teacher")
    TEACHER
}
