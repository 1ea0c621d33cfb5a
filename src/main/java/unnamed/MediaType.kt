/*
 * Lists the three media kinds: PDF, MP4 and full-screen MP4.
 */
package unnamed

enum class MediaType {
    PDF, MP4, FULL_SCREEN_MP4;
}
