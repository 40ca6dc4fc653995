/*
 * Holds one compression task's record as mutable fields with defaults: the source file, the
 * hard-compressed output, video metadata, progress and status. TaskInfoDiff uses it to compare
 * lists of tasks by id. It is Serializable, but fields marked @Transient are neither written nor
 * read back when it is serialized.
 */
package com.aldavia.compression.db.entity

import java.io.Serializable

class TaskInfo : Serializable {

    /**
     * Identity key: TaskInfoDiff treats two entries with equal id as the same item, even if their
     * other fields differ.
     */
    var id = 0L

    //批次
    var uuid: String = ""

    var puuid: String = ""

    /**
     * This field and the three transient fields below it are left out of Java serialization, so
     * they exist only in memory.
     */
    @Transient
    var typeName: String = ""

    @Transient
    var expanded: Boolean = false

    @Transient
    var itemType: Int = 0

    @Transient
    var itemIndex: Int = 0

    //文件名(带后缀)
    var fileName: String = ""

    //源文件路径
    var filePath: String = ""

    //原视频大小(bytes)
    var fileSize: Long = 0

    var fileUri: String = ""

    //硬压缩文件路径
    var hcFilePath: String = ""

    var hcFileName: String = ""

    //硬压缩后的视频大小(bytes)
    var hcFileSize: Long = 0

    //视频时长（秒）
    var duration: Int = 0

    //视频宽度 width
    var videoWidth: Int = 0

    //视频高度 height
    var videoHeight: Int = 0


    //videoCodecType
    var videoCodecType: String = ""

    //视频码率（硬压缩码率）
    var videoBitrate: Int = 0

    //运行想定码率（第一次压缩码率）
    var configBitrateValue: Int = 0

    //编码方式
    var codecType: String = ""

    //旋转角度
    var rotate: String = ""

    //文件创建时间
    var createTime: Long = 0

    //记录产生时间
    var updateTime: Long = 0

    //硬压缩开始时间
    var startTime: Long = 0

    //视频帧数
    var videoFrames: Int = 0

    //已处理的视频帧数
    var videoProcessFrames: Int = 0

    //硬压缩模式
    var videoCompressModel: Int = 0

    //正常模式：0|激励模式：1
    var processType: Int = 0

    //硬压缩类型
    var videoConfigModel: Int = 0

    var videoSimpleModel: Int = 0

    //0:不支持，1：支持
    var supportStatus: Int = 0

    //压缩文件地址
    var outputurlPath:Int=0

    //原文件地址
    var inputurlPath:Int=0

    //压缩进度
    var compressProcess: Float = 0.0f

    //剩余时间
    var residueTime: Int = 0

    //完成状态
    var status: Int = 0

    //失败原因
    var failReason: String =  "压缩失败"

    var maxQp: Int =0

    var minQp: Int = 0
}
