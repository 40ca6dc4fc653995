/*
 * Talks to a box on the local network over HTTP. The address is read from the MMKV key box_ip on
 * every call, with a fallback default. getBoxLoadInfo fetches load figures, and checkBosLoad and
 * freeChannels turn them into free capacity. checkBoxHeart queries state through Retrofit,
 * pushParams posts a stream configuration as JSON, and rebootBox sends a PUT. Every call is
 * synchronous and blocks the calling thread.
 */
package com.aldavia.compression.util

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.aldavia.compression.App
import com.aldavia.compression.data.StateResq
import com.aldavia.compression.http.ApiService
import com.aldavia.compression.http.ApiUtils
import com.aldavia.compression.http.http.HttpClientUtil

import cz.msebera.android.httpclient.entity.ContentType
import cz.msebera.android.httpclient.entity.StringEntity

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BoxClient {
    /**
     * A getter rather than a stored value, so a changed box_ip takes effect on the next request.
     */
    private val boxIp get() = App.get().defaultMMKV.decodeString("box_ip", "192.168.7.253").toString()
    /**
     * Any exception from the request or the parse yields null, which the capacity helpers treat as
     * no free capacity.
     */
    fun getBoxLoadInfo(): BoxInfo? {
        return try {
            val resp = HttpClientUtil.get("http://$boxIp:10048/loadinfo")
            printLog("box load resp $resp")
            JSONObject.parseObject(
                resp, BoxInfo::class.java
            )
        } catch (e: Exception) {
            printLog("box load error ,error: ${e.message}")
            null
        }
    }

    fun rebootBox() {
        // There is no try here, so exceptions from put reach the caller.
        val resp = HttpClientUtil.put("http://$boxIp:8080/system/reboot")
        Log.d("rebootBox", resp.toString())
    }

    /**
     * 盒子是否拉流
     */
    fun checkBoxHeart(): Result<Boolean> {
        // Builds a new Retrofit instance with the heartbeat client on each call.
        val call: Call<StateResq> =
            Retrofit.Builder().baseUrl("http://$boxIp:10048")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiUtils.heartbeatHttpClient).build().create(
                    ApiService::class.java
                ).checkState()


        try {
            val resp = call.execute()
            if (resp.isSuccessful) {
                // Returns success(true) only for an HTTP success with errCode 0. A non-success
                // status or another errCode gives success(false), and thrown errors give failure.
                return if (resp.body()?.errCode == 0) {
                    Result.success(true)
                } else {
                    Result.success(false)
                }

            }
            return Result.success(false)
        } catch (t: Throwable) {
            return Result.failure(t)
        }

    }

    /**
     * 拉流请求
     */
    fun pushParams(pushUrl: String, params: String, fileName: String): Boolean {
        return try {
            val resp = HttpClientUtil.post(
                // url 推流配置地址
                pushUrl,
                StringEntity(params, ContentType.APPLICATION_JSON)
            )
            printLog("$fileName params 拉流配置参数: " + params)
            printLog("$fileName pull stream status ;" + resp)
            val boxResult = JSONObject.parseObject(
                resp, BoxResult::class.java
            )
            // The reply's result field becomes the return value. Send or parse exceptions give
            // false.
            boxResult.result
        } catch (e: Exception) {
            printLog("$fileName params 拉流配置参数异常: ${e.message}")
            false
        }
    }


    /**
     * 检查是否有空闲容量拉流
     */
    fun checkBosLoad(width: Int, height: Int, callBack: (Boolean) -> Unit) {
        val boxLoadInfo = getBoxLoadInfo()
        boxLoadInfo?.let {
            // A box already at or above its maximum load fails at once, without computing the
            // demand.
            if (it.currenttransload >= it.maxtransload) {
                callBack(false)
                return
            }
            // Integer division counts 1080p-sized channels. 3840x2160 gives 4, but 1280x720 gives
            // 0, so a small stream passes whenever any capacity is free.
            val channelCount = height * width / 1920 / 1080
            Logger.d(
                javaClass.simpleName,
                "box load meaagse ${it}," + height + "," + width + ",${channelCount}"
            )
            // Compared with the remaining free capacity.
            if (channelCount <= it.maxtransload - it.currenttransload) callBack(
                true
            ) else callBack(false)

        } ?: callBack(false)

    }

    fun freeChannels(): Int {
        val boxLoadInfo = getBoxLoadInfo()
        // Returns 0 when the info is unavailable. It is negative if the current load exceeds the
        // maximum.
        return boxLoadInfo?.let { it.maxtransload - it.currenttransload } ?: 0
    }


    private fun printLog(msg: String) {
        Logger.d(javaClass.simpleName, msg)
    }

}
