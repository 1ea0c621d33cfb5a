/*
 * Declares the Retrofit endpoints for the composition-correction tutor chat and exposes them
 * through suspend wrappers. The service is built lazily on first use, with a client whose read
 * timeout is raised to 60 seconds. Most wrappers return only the result field of the ApiResponse.
 * chat2 returns the whole RawApiResponse so the caller can inspect it.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.ApiResponse
import unnamed.StartCorrectRequest
import unnamed.RawApiResponse
import unnamed.StartCorrectResult
import unnamed.CorrectCompositionChatInfo
import unnamed.CorrectCompositionHistoryRequest
import unnamed.CorrectCompositionHistory
import unnamed.KeyPointInfo
import unnamed.CorrectCompositionChatRequest
import unnamed.CorrectCompositionChatReply

import java.util.concurrent.TimeUnit

import unnamed.ApiFactory
import unnamed.ApiHost

object CorrectCompositionChatApi {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root of ApiHost.baseUrl
     * and drops any path part of that URL.
     */
    interface CorrectCompositionChatService {
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{id}")
        suspend fun getCorrectComposition(
            @Path("id") contentId: Long,
        ): ApiResponse<CorrectComposition>

        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{correctId}/tutors")
        suspend fun getCorrectCompositionChatInfo(
            @Path("correctId") correctId: Long,
        ): ApiResponse<CorrectCompositionChatInfo>

        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/history")
        suspend fun getCorrectCompositionHistory(
            @Body body: CorrectCompositionHistoryRequest,
        ): ApiResponse<CorrectCompositionHistory>

        /**
         * The key point name is sent as the keypointName query parameter, which Retrofit
         * URL-encodes.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{correctId}/keypoints")
        suspend fun getKeyPoint(
            @Path("correctId") id: Long,
            @Query("keypointName") pointName: String,
        ): ApiResponse<KeyPointInfo>

        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects")
        suspend fun startCorrect(
            @Body body: StartCorrectRequest,
        ): ApiResponse<StartCorrectResult>


        /**
         * Unlike the other calls, this one returns a RawApiResponse and also carries
         * IgnoreResponseBodyCodeValid.
         */
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{correctId}/tutors/chat")
        suspend fun chat(
            @Path("correctId") id: Long,
            @Body body: CorrectCompositionChatRequest,
        ): RawApiResponse<CorrectCompositionChatReply>
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers still share one service
     * instance.
     */
    private val serviceLazy = lazy {
        ApiFactory.createService(
            CorrectCompositionChatService::class.java,
            ApiHost.baseUrl,
            okHttpClient = ApiFactory.okHttpBuilder
                .readTimeout(60L, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * Each fetch wrapper awaits its call and returns the result field of the response.
     */
    suspend fun fetchCorrectComposition(correctId: Long) =
        getService().getCorrectComposition(correctId).result

    suspend fun fetchChatInfo(correctId: Long) =
        getService().getCorrectCompositionChatInfo(correctId).result

    suspend fun fetchCorrectionHistory(body: CorrectCompositionHistoryRequest) =
        getService().getCorrectCompositionHistory(body).result

    /**
     * chatId is sent as the correctId path segment of the keypoints URL.
     */
    suspend fun fetchKeyPoint(chatId: Long, keypointName: String) =
        getService().getKeyPoint(chatId, keypointName).result

    suspend fun startCorrect2(body: StartCorrectRequest) =
        getService().startCorrect(body).result

    /**
     * Returns the full RawApiResponse rather than its result.
     */
    suspend fun chat2(sessionId:Long,body: CorrectCompositionChatRequest) = getService().chat(sessionId,body)

    /**
     * The first call creates the service, and later calls reuse it.
     */
    fun getService() = serviceLazy.value
}
