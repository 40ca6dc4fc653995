/*
 * Callback that receives upload progress as an integer percentage.
 */
package com.aldavia.compression.http

interface IProgressListener {
    fun onProgress(progress: Int)
}
