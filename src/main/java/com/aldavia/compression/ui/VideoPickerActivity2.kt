package com.aldavia.compression.ui

import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.aldavia.compression.db.entity.TaskInfo

/**
 * "Add videos" picker, started for result (0x214) by VideoConfig(2)Activity with an optional
 * "uri_list" pre-selection. Same screen with VideoPickerListFragment2; on confirm App.pickedUris and
 * App.videoList hold the choice (the callers read App, not the result intent).
 */
class VideoPickerActivity2 : VideoPickerActivity() {

    override fun newFragment(): Fragment = VideoPickerListFragment2.newInstance(
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, Int.MAX_VALUE, Int.MAX_VALUE
    )

    /**
     * list and uris go unused here; the result intent carries nothing beyond RESULT_OK.
     */
    override fun onPicked(list: ArrayList<TaskInfo>, uris: ArrayList<Uri>) {
        setResult(RESULT_OK)
        finish()
    }
}
