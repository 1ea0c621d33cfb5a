package unnamed

import android.net.Uri

object UriNormalizer {
    /** Lower-cases the scheme, as RFC 3986 compares it. */
    @JvmStatic
    fun normalize(uri: Uri): Uri = uri.normalizeScheme()
}
