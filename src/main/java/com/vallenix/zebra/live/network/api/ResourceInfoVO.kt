package com.vallenix.zebra.live.network.api

/** A courseware resource of an episode; url is null where there is no file to download. */
data class ResourceInfoVO(val resourceId: Int, val name: String, val url: String?) {
    fun toDownloadResource(): DownloadResource? = url?.let { DownloadResource(it, name) }
}

/** A file to download into the app's files. */
data class DownloadResource(val url: String, val fileName: String)
