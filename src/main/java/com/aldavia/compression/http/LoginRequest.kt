/*
 * Login body holding user name and password, sent as JSON.
 */
package com.aldavia.compression.http

data class LoginRequest(val userName:String,val password:String)
