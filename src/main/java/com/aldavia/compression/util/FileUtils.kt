package com.aldavia.compression.util

import android.os.Environment
import com.aldavia.compression.App
import java.io.File

object FileUtils {

    private const val SIZE_UNIT = 1000

    /** Free space below this counts as low storage. */
    private const val LOW_SPACE_BYTES = 500L * 1024 * 1024

    /**
     * Decimal units (steps of 1000), two decimals: 1,500,000 gives "1.50MB". 10^12 bytes or more
     * gives an empty string.
     */
    fun getFileSize(fileSize: Long): String {
        val unit = SIZE_UNIT.toLong()
        return when {
            fileSize < unit -> fileSize.toString() + "B"
            fileSize < unit * unit -> String.format("%.2f", fileSize.toDouble() / unit) + "KB"
            fileSize < unit * unit * unit -> String.format("%.2f", fileSize.toDouble() / unit / unit) + "MB"
            // Each branch divides once per step of 1000: 2,500,000,000 gives "2.50GB".
            fileSize < unit * unit * unit * unit -> String.format("%.2f", fileSize.toDouble() / unit / unit / unit) + "GB"
            else -> ""
        }
    }

    fun createFolder(path: String) {
        // The result of mkdirs is ignored; an existing folder is left untouched.
        File(path).mkdirs()
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    fun deleteFolder(path: String) {
        // listFiles is null for a missing path or a plain file, and then nothing is deleted.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Names (not paths) of the files in the folder. */
    fun queryFileName(path: String): MutableList<String> =
        File(path).listFiles()?.filter { it.isFile }?.map { it.name }?.toMutableList() ?: mutableListOf()

    /** Calls back with true when the app's storage has less than 500 MB free. */
    fun checkSpace(callback: (Boolean) -> Unit) {
        // Without app external storage, the shared storage root is measured instead.
        val dir = App.get().getExternalFilesDir(null) ?: Environment.getExternalStorageDirectory()
        callback(dir.usableSpace < LOW_SPACE_BYTES)
    }
}
