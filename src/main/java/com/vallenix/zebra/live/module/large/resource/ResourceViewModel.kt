/*
 * Downloads a list of resources one after another with OkHttp into filesDir/resources, one job at
 * a time. A new list cancels the running job and starts another in viewModelScope; each file is
 * fetched and written on Dispatchers.IO and logged once written. A failed response or any other
 * error ends the job for the rest of the list and is logged.
 */
package com.vallenix.zebra.live.module.large.resource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.network.api.DownloadResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.ApiFactory
import unnamed.AppContextProvider
import unnamed.EventLogger
import unnamed.safeLaunch
import java.io.File
import java.io.IOException

/** Downloads the room's courseware into the app's files (files/resources/<name>). */
class ResourceViewModel : ViewModel() {
    /**
     * Built on the first download from the shared builder.
     */
    private val client by lazy { ApiFactory.okHttpBuilder.build() }
    private var downloadJob: Job? = null

    fun onNewResource(list: List<DownloadResource>) {
        // Cancels the previous list's job, so only the newest list keeps downloading.
        cancel()
        downloadJob = viewModelScope.safeLaunch(onError = { _, error, _ -> EventLogger.log("downloadFail ${error.message}") }) {
            val dir = File(AppContextProvider.getApplication().filesDir, "resources").apply { mkdirs() }
            list.forEach { resource ->
                withContext(Dispatchers.IO) {
                    client.newCall(Request.Builder().url(resource.url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("${resource.url}: ${response.code}")
                        // A file with the same name is overwritten.
                        File(dir, resource.fileName).outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                }
                EventLogger.log("downloaded ${resource.fileName}")
            }
        }
    }

    fun cancel() {
        downloadJob?.cancel()
    }
}
