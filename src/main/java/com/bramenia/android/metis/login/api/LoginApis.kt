package com.bramenia.android.metis.login.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.ApiFactory
import unnamed.RoleSelectDialog

/** The login module's calls to the app's server (Retrofit over OkHttp); the phone goes encoded. */
interface LoginApis {
    @FormUrlEncoded
    @POST("login/sendCode")
    suspend fun sendCode(@Field("phone") encodedPhone: String)

    /** type is "code" or "password"; answers the accounts of the user that logged in. */
    @FormUrlEncoded
    @POST("login/login")
    suspend fun login(
        @Field("type") type: String,
        @Field("phone") encodedPhone: String,
        @Field("code") code: String
    ): List<RoleSelectDialog.RoleSelectItem>

    companion object : LoginApis by ApiFactory.createService(LoginApis::class.java)
}
