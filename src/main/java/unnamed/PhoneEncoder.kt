package unnamed

import android.util.Base64

/** The phone number as it travels to the server: Base64 of its bytes. */
fun encodePhone(phone: String): String = Base64.encodeToString(phone.toByteArray(), Base64.NO_WRAP)
