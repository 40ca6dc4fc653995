package com.aldavia.compression

/**
 * Holds fixed addresses shared across the app.
 */
object Urls {
    /**
     * Compile-time constant, so its value is inlined wherever it is read.
     */
    const val URL_4_PRIVACY_AGREEMENT: String = "http://privacy.example:8002/d2-1/private/"
}
