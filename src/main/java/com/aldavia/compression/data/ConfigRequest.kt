/*
 * Immutable record of version number and name, description, app file, upgrade flag and box
 * details.
 */
package com.aldavia.compression.data

data class ConfigRequest(
    val versionCode :Int,
    val versionName :String,
    val desc :String,
    val appFile :String,
 val upgrade :Boolean,
    val boxDesc :String,
    val boxFile :String,
    val boxVersion :String,
    )
