/*
 * Shows a list of Media entries as rows with a Glide thumbnail, file size, duration, extension,
 * file name and creation date, plus a tappable check image for selection. Selection is kept in two
 * places, the inherited selectedPaths list and PickerManager, and onVideoCheckClicked updates both
 * before redrawing every row. Tapping the row body only forwards the Media to
 * onChildItemClickListener and does not change selection. The thumbnail size is computed once at
 * construction from the screen width.
 */
package com.aldavia.compression.adapter

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.aldavia.compression.R
import com.aldavia.compression.common.utils.TimeUtil
import com.aldavia.compression.util.dataFormat
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.ToastUtil

import droidninja.filepicker.PickerManager
import droidninja.filepicker.adapters.FileAdapterListener
import droidninja.filepicker.adapters.SelectableAdapter
import droidninja.filepicker.models.Media
import droidninja.filepicker.utils.AndroidLifecycleUtils
import droidninja.filepicker.views.SmoothCheckBox

import java.io.File

class VideoPickerSerachLinearAdapter(
    private val context: Context,
    private val glide: RequestManager,
    medias: MutableList<Media>,
    selectedPaths: MutableList<Uri>,
    private val mListener: FileAdapterListener?
) :
    SelectableAdapter<VideoPickerSerachLinearAdapter.PhotoViewHolder, Media>(medias, selectedPaths) {
    private var cameraOnClickListener: View.OnClickListener? = null
    /**
     * Edge length in pixels of each thumbnail, set by setColumnNumber; for example, a 1080 px wide
     * screen divided into 3 columns gives 360.
     */
    private var imageSize = 0

    init {
        // Must run before any bind, because onBindViewHolder passes imageSize to Glide's override,
        // and it would still be 0 without this call.
        setColumnNumber(context, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_video_serach_linear, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE_PHOTO
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            val media = getItems()[position]

            // When canLoadImage rejects the holder's context, no load starts and the ImageView
            // keeps whatever a previous bind left in it.
            if (AndroidLifecycleUtils.canLoadImage(holder.imageView.context)) {
                // The image is center-cropped to an imageSize square, shows the placeholder until
                // it loads, and first shows a thumbnail at half resolution.
                glide.load(media.path)

                    .apply(
                        RequestOptions.centerCropTransform()
                            .override(imageSize, imageSize)
                            .placeholder(R.drawable.image_placeholder)
                    )
                    .thumbnail(0.5f)
                    .into(holder.imageView)
            }
            if (media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                holder.videoIcon.visibility = View.VISIBLE
            } else {
                holder.videoIcon.visibility = View.GONE
            }
            // A size or duration of zero or less shows a dash placeholder instead of a formatted
            // value.
            if(media.videoSize <= 0L){//大小空
                holder.filesize.text = "--"
            }else{
                holder.filesize.text = FileUtils.getFileSize(media.videoSize)
            }
            if(media.fileDuration <= 0L){//时长空
                holder.tvDuration.text = "--:--"
            }else{
                holder.tvDuration.setText(TimeUtil.getTimeString2(media.fileDuration))
            }
            if (media.videoPath.isNullOrEmpty()){
                holder.fileType?.setText("--")
                holder.videoTitle.setText("")
            }else{
                // The extension is the text after the last dot: "/a/clip.mp4" gives "mp4", which
                // is shown as "MP4". With no dot, lastIndexOf returns -1, so the whole path is
                // used.
                var dotIndex = media.videoPath!!.lastIndexOf(".")
                var extension = media.videoPath.substring(dotIndex+1, media.videoPath.length)
                holder.fileType?.setText(extension.toUpperCase())
                // Only the last path segment is shown, for example "clip.mp4".
                holder.videoTitle.setText(File(media.videoPath).name)
            }
            // Row taps only notify the external listener; selection changes come only from the
            // check image.
            holder.itemView.setOnClickListener { view: View? ->
                onItemImageClicked(
                    holder,
                    media
                )
            }


            holder.checkboxImage.setOnClickListener() { view: View? ->
                onVideoCheckClicked(
                    holder,
                    media
                )
            }


            // createTime is multiplied by 1000 before formatting, so 1,600,000,000 is passed as
            // 1,600,000,000,000.
            if(media.createTime <= 0L){//时间空
                holder.tvTime.text = "--:--"
            }else{
                holder.tvTime.text = dataFormat(media.createTime*1000, "yyyy-MM-dd")
            }

            // Selected rows get uncheck_video_item and unselected rows get check_video_item, the
            // same mapping that onVideoCheckClicked applies.
            holder.checkboxImage.setImageResource(
                when(isSelected(media)){
                    true -> R.drawable.uncheck_video_item
                    else ->  R.drawable.check_video_item
                }
            )
        } else {
            holder.imageView.setImageResource(PickerManager.getCameraDrawable())
            holder.itemView.setOnClickListener(cameraOnClickListener)
            holder.videoIcon.visibility = View.GONE
        }
    }

    /**
     * With maxCount 1 the path is added straight to PickerManager and the listener is notified.
     * Otherwise the SmoothCheckBox toggles, unless it is unchecked and PickerManager refuses more
     * items.
     */
    private fun onItemClicked(holder: PhotoViewHolder, media: Media) {
        if (PickerManager.maxCount == 1) {
            PickerManager.add(media.path, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            mListener?.onItemSelected()
        } else {
            if ((!holder.checkBox.isChecked && !PickerManager.shouldAdd())) {
                ToastUtil.show("选择视频过多...")
                return
            }
            holder.checkBox.setChecked(!holder.checkBox.isChecked, true)
        }
    }
    /**
     * Removal is always allowed. An add is refused with a toast when shouldAdd is false, and that
     * early return skips the listener call and the redraw. Both stores are keyed by media.path and
     * registered as MEDIA_TYPE_IMAGE.
     */
    private fun onVideoCheckClicked(holder: PhotoViewHolder, media: Media) {

        if (selectedPaths.contains(media.path)) {
            selectedPaths.remove(media.path)
            holder.checkboxImage.setImageResource(R.drawable.check_video_item)
            PickerManager.remove(media.path, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        } else {
            if (!PickerManager.shouldAdd()) {//大于 限制视频数量
                ToastUtil.customView(context, "选择视频过多...")
                return
            }
            selectedPaths.add(media.path)
            PickerManager.add(media.path, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            holder.checkboxImage.setImageResource(R.drawable.uncheck_video_item)
        }

        mListener?.onItemSelected()
        // Rebinding every row makes each check image reflect isSelected again, not just the tapped
        // one.
        notifyDataSetChanged()
    }

    /**
     * When this is null, row taps do nothing.
     */
    var onChildItemClickListener: OnChildItemClickListener? = null

    private fun onItemImageClicked(holder: PhotoViewHolder, media: Media) {
        onChildItemClickListener?.onChildItemClick(media)
    }

    private fun setColumnNumber(context: Context, columnNum: Int) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        // Integer division drops the remainder, so a 1080 px width gives 360 and a 1000 px width
        // gives 333.
        imageSize = metrics.widthPixels / columnNum
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * Looks up each child view once per holder so binds do not repeat findViewById.
     */
    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: SmoothCheckBox = itemView.findViewById(R.id.checkbox)
        var checkboxImage: ImageView = itemView.findViewById(R.id.checkbox_image)
        var imageView: ImageView = itemView.findViewById(R.id.iv_photo)
        var videoIcon: ImageView = itemView.findViewById(R.id.video_icon)
        var selectBg: View = itemView.findViewById(R.id.transparent_bg)
        var videoTitle: TextView = itemView.findViewById(R.id.video_title)
        var fileType: TextView = itemView.findViewById(R.id.tv_file_type)
        var filesize: TextView = itemView.findViewById(R.id.tv_filesize)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
    }

    companion object {
        val ITEM_TYPE_CAMERA = 100
        val ITEM_TYPE_PHOTO = 101
    }

    /**
     * The stored listener is attached in onBindViewHolder to rows whose view type is not
     * ITEM_TYPE_PHOTO.
     */
    fun setCameraListener(onClickListener: View.OnClickListener) {
        this.cameraOnClickListener = onClickListener
    }

    interface OnChildItemClickListener {
        fun onChildItemClick(media: Media?)
    }
}
