/*
 * Login reply with a status code, a message and an untyped result.
 */
package com.aldavia.compression.http

data class LoginResp(val code:Int,val message:String,val result:Any)
