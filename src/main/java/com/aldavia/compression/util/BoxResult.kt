/*
 * Holds one mutable Boolean, false by default, that callers can set and read.
 */
package com.aldavia.compression.util

data class BoxResult(
    var result: Boolean = false
)
