/*
 * Each createService call builds its own Retrofit instance and OkHttp client, and reads the base
 * URL again at that moment.
 */
package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's Retrofit services, Gson over OkHttp. */
object ApiFactory {
    /**
     * Every read returns a new builder, so settings made on one never reach the next.
     */
    val okHttpBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()

    fun <T> createService(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(ApiHost.baseUrl)
        .client(okHttpBuilder.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
