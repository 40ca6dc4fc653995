/*
 * Builds ApiService proxies over two lazily created OkHttp clients, one with a short connect
 * timeout for ordinary calls and one with very long timeouts and a larger pool for transfers. Each
 * create call builds a new Retrofit instance, but both clients are built once and shared by every
 * proxy.
 */
package com.aldavia.compression.http

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    /**
     * Only the connect timeout is set here, so read and write keep OkHttp's defaults.
     */
    internal val httpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
                .connectTimeout(5,TimeUnit.SECONDS)

        builder.addInterceptor(LoggerInterceptor("",true))
        builder.build()
    }

    /**
     * Timeouts of 36000 seconds allow ten hours per phase, and the pool keeps up to 32 idle
     * connections for five minutes.
     */
    private val downloadOrUploadOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
                .connectTimeout(36000,TimeUnit.SECONDS)
                .readTimeout( 36000,TimeUnit.SECONDS)
                .writeTimeout(36000,TimeUnit.SECONDS)
               .connectionPool(ConnectionPool(32,5,TimeUnit.MINUTES))
        builder.addInterceptor( LoggerInterceptor("",true))
        builder.build()
    }


    fun create(url: String): ApiService {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(ApiService::class.java)
    }


    fun createUploadClient(url: String): ApiService {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(downloadOrUploadOkHttpClient)
            .build()
            .create(ApiService::class.java)
    }
}
