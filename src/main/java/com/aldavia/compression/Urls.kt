package com.aldavia.compression

/**
 * Holds fixed addresses shared across the app.
 */
object Urls {
    /**
     * Compile-time constant, so its value is inlined wherever it is read.
     */
    const val URL_4_PRIVACY_AGREEMENT: String = "http://privacy.example:8002/d2-1/private/"

    /** The update server (update config and downloads): the `update_url` setting. */
    fun updateUrl(): String = App.get().defaultMMKV.decodeString("update_url", "http://203.0.113.10:8002/").toString()
}
