/*
 * Streams a file as an OkHttp request body and reports integer percent progress to a listener
 * after each chunk is written to the sink.
 */
package com.aldavia.compression.http

import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressFileUploadBody(private val file: File, private val contentType: MediaType? = null, private val progressListener: IProgressListener): RequestBody() {
    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = file.inputStream()
        inputStream.use {
            var upload = 0L
            var read = inputStream.read(buffer)
            while (read != -1) {
                upload += read
                sink.write(buffer,0,read)
                // For example, 8192 of 32768 bytes gives 25; an empty file never enters the loop,
                // so fileLength is not zero here.
                progressListener.onProgress(((upload * 100) / fileLength).toInt())
                read = inputStream.read(buffer)
            }

        }
    }
}
