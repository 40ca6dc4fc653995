/*
 * Load figures parsed from the box's loadinfo reply; missing fields default to 0.
 */
package com.aldavia.compression.util

data class BoxInfo(
    var currenttransload: Int = 0,
    var maxtransload: Int = 0,
    var freediskspace: Int = 0
)
