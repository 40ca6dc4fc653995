/*
 * Immutable pair of an error code and a message, compared by value.
 */
package com.aldavia.compression.data

data class StateResq (
val errCode: Int,
val message :String
        )
