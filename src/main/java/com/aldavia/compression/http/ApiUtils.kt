package com.aldavia.compression.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** Hands out HttpClient's logged client; the box heartbeat gets a short-timeout variant of it. */
object ApiUtils {

    /**
     * Returns the same shared client on every call; nothing is built here.
     */
    fun getOkHttpClient(): OkHttpClient = HttpClient.httpClient

    /** The heartbeat runs every 2 s, so a dead box must fail fast. */
    val heartbeatHttpClient: OkHttpClient by lazy {
        // newBuilder keeps the base client's interceptors and connection pool. Only the timeouts
        // change.
        HttpClient.httpClient.newBuilder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .build()
    }
}
