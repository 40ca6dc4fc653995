/*
 * Retrofit endpoint declarations for login, state check, multipart upload, streamed download from
 * any URL and an update-config fetch; HttpClient binds them to a base URL.
 */
package com.aldavia.compression.http

import com.aldavia.compression.data.ConfigRequest
import com.aldavia.compression.data.StateResq
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @POST("api/user/login")
    fun userLogin(@Body loginRequest: LoginRequest):Call<LoginResp>


    /**
     * The leading slash makes Retrofit resolve this path, like /version, against the host root and
     * drop any path in the base URL, unlike the relative login and config paths.
     */
    @GET("/State")
    fun checkState(): Call<StateResq>

    @Multipart
    @POST("/version")
    fun uploadBoxFile(@Part filePart: MultipartBody.Part): Call<Any>

    @Streaming
    @GET
    fun downloadBoxFile(@Url url:String): Call<ResponseBody>

    @GET("d2-1/config.json")
    fun queryUpdateConfig():Call<ConfigRequest>



}
