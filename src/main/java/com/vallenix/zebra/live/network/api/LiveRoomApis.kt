package com.vallenix.zebra.live.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiFactory

/** The class room's calls to the app's server. */
object LiveRoomApis {
    private interface Service {
        @GET("live/episode/resources")
        suspend fun getResourceInfos(@Query("episodeId") episodeId: Int, @Query("withUrl") withUrl: Boolean): List<ResourceInfoVO>
    }

    private val service by lazy { ApiFactory.createService(Service::class.java) }

    /** The episode's courseware resources; withUrl asks for their download addresses. */
    suspend fun getResourceInfos(episodeId: Int, withUrl: Boolean): List<ResourceInfoVO> =
        service.getResourceInfos(episodeId, withUrl)
}
