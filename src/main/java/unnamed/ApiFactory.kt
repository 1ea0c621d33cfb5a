package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's Retrofit services, Gson over OkHttp. */
object ApiFactory {
    val okHttpBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()

    fun <T> createService(
        service: Class<T>,
        baseUrl: String = ApiHost.baseUrl,
        okHttpClient: OkHttpClient = okHttpBuilder.build(),
    ): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
