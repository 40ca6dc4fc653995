/*
 * Writes one debug line through Logger before each request goes down the chain and one after its
 * response comes back, both under the given tag.
 */
package com.aldavia.compression.http

import com.aldavia.compression.util.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/** Logs each request and its response; text bodies only, and peeked, never consumed. */
class LoggerInterceptor(tag: String, private val showResponse: Boolean) : Interceptor {

    private val tag = tag.ifEmpty { "OkHttp" }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // Logs a request body only when it is text-like and of known length up to 64 KiB; a
        // contentLength of -1 (unknown) falls outside 0..MAX_BODY.
        val bodyText = if (body != null && isText(body.contentType()) && body.contentLength() in 0..MAX_BODY)
            Buffer().also { body.writeTo(it) }.readUtf8() else ""
        Logger.d(tag, "--> ${request.method} ${request.url} $bodyText")
        val response = chain.proceed(request)
        val text = if (showResponse && isText(response.body?.contentType())) response.peekBody(MAX_BODY).string() else ""
        Logger.d(tag, "<-- ${response.code} ${request.url} $text")
        return response
    }

    private fun isText(type: MediaType?) =
        type != null && (type.type == "text" || type.subtype == "json" || type.subtype == "xml")

    private companion object {
        const val MAX_BODY = 64 * 1024L
    }
}
