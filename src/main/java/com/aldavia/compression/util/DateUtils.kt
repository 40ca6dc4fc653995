package com.aldavia.compression.util

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间戳转时间格式
 */
fun dataFormat(time: Long?): String{
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // A null time throws NullPointerException here rather than formatting anything.
    return simpleDateFormat.format(Date(time!!))
}

/**
 * 支持自定义格式（如："yyyyMMdd"）
 * @param time 时间戳（毫秒）
 * @param pattern 自定义格式模式
 * @return 格式化后的时间字符串
 */
fun dataFormat(time: Long?, pattern: String?): String {
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(Date(time!!))
}
