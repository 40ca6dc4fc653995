/*
 * Shows a list of video Media items in a RecyclerView, optionally with a camera tile in front of
 * them. Binding a row loads its thumbnail with Glide and fills in the file size, duration, file
 * name, extension, date and selection icon. Tapping a row toggles its selection in both the
 * adapter's selected paths and PickerManager, tells mListener, and then redraws every row. Tapping
 * the thumbnail passes the item to onChildItemClickListener, and tapping the camera tile runs
 * whatever listener setCameraListener stored.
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
import java.util.Locale

/**
 * When showCamera is true, every media item sits one adapter position after its index in medias.
 * mListener is told after each change to the selection.
 */
class VideoPickerLinearAdapter constructor(
    private val context: Context,
    private val glide: RequestManager,
    medias: List<Media>,
    selectedPaths: MutableList<Uri>,
    private val showCamera: Boolean,
    private val mListener: FileAdapterListener?
) :
    SelectableAdapter<VideoPickerLinearAdapter.PhotoViewHolder, Media>(medias, selectedPaths) {
    /**
     * Stays null until setCameraListener is called. The camera row reads it when it is bound, so a
     * listener set later only reaches rows bound afterwards.
     */
    private var cameraOnClickListener: View.OnClickListener? = null
    /**
     * Receives taps on a row's thumbnail. While it is null, those taps do nothing.
     */
    var onChildItemClickListener: OnChildItemClickListener? = null

    interface OnChildItemClickListener {
        fun onChildItemClick(media: Media)
    }

    /**
     * Square pixel size passed to Glide's override. It is set in init to the screen width divided
     * by 3, so a 1080 px wide screen gives 360.
     */
    private var imageSize = 0

    /**
     * Looks up all child views once from item_video_layout_linear, so binding does not search the
     * view tree again.
     */
    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: SmoothCheckBox

        var checkboxImage: ImageView

        var imageView: ImageView

        var videoIcon: ImageView

        var selectBg: View

        //赋值文件内容
        var videoTitle: TextView

        var fileType: TextView

        var filesize: TextView

        var tvDuration: TextView

        var tvTime: TextView

        init {
            checkBox = itemView.findViewById(R.id.checkbox)
            checkboxImage = itemView.findViewById(R.id.checkbox_image)
            imageView = itemView.findViewById(R.id.iv_photo)
            videoIcon = itemView.findViewById(R.id.video_icon)
            selectBg = itemView.findViewById(R.id.transparent_bg)
            videoTitle = itemView.findViewById(R.id.video_title)
            fileType = itemView.findViewById(R.id.tv_file_type)
            filesize = itemView.findViewById(R.id.tv_filesize)
            tvDuration = itemView.findViewById(R.id.tv_duration)
            tvTime = itemView.findViewById(R.id.tv_time)
        }
    }

    /**
     * viewType is ignored, so camera rows and video rows use the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_video_layout_linear,
                parent, false
            )
        )
    }

    /**
     * Only position 0 can be the camera tile, and only when showCamera is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showCamera)
            if (position == 0) ITEM_TYPE_CAMERA else ITEM_TYPE_PHOTO
        else
            ITEM_TYPE_PHOTO
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            // Moves past the camera tile: with showCamera true, position 3 reads item 2.
            val media = getItems()[if (showCamera) position - 1 else position]
            //只在宿主仍可加载图片时加载缩略图
            val canLoadImage = AndroidLifecycleUtils.canLoadImage(holder.imageView.context)
            // If the host cannot load images, no request is made, and a recycled holder keeps the
            // image it had before.
            if (canLoadImage) {
                glide.load(media.path)
                    .apply(
                        RequestOptions.centerCropTransform().override(imageSize, imageSize)
                            .placeholder(R.drawable.image_placeholder)
                    )
                    .thumbnail(0.5f)
                    .into(holder.imageView)
            }
            // 3 = 视频类型
            val mediaType = media?.mediaType
            // The icon is set to visible or gone on every bind, because holders are reused between
            // rows.
            if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                holder.videoIcon.visibility = View.VISIBLE
            } else {
                holder.videoIcon.visibility = View.GONE
            }
            if (media != null) {
                // A size of zero or less shows "--" instead of a formatted size.
                if (media.videoSize <= 0) {
                    holder.filesize.text = "--"
                } else {
                    holder.filesize.text = FileUtils.getFileSize(media.videoSize)
                }
            }
            //设置视频时长
            if (media != null) {
                // A duration of zero or less shows "--:--".
                if (media.fileDuration <= 0) {
                    holder.tvDuration.text = "--:--"
                } else {
                    holder.tvDuration.text = TimeUtil.getTimeString2(media.fileDuration)
                }
            }
            if (media != null) {
                holder.videoTitle.text = File(media.videoPath).name
                media.videoPath.let {
                    if (it.isNullOrEmpty()) {
                        holder.fileType?.text = "--"
                    } else {
                        // Takes the text after the last dot and upper-cases it, so "/a/clip.mp4"
                        // shows "MP4". With no dot, dotIndex is -1 and the whole path is shown.
                        var dotIndex = it.lastIndexOf(".")
                        var fileType = it.substring((dotIndex + 1))
                        holder.fileType?.text = fileType.uppercase(Locale.getDefault())
                    }
                }
            }
            holder.imageView.setOnClickListener {
                media?.let { item ->
                    onItemImageClicked(
                        holder,
                        item
                    )
                }
            }
            // A tap anywhere on the row toggles selection. The thumbnail has its own listener
            // above.
            holder.itemView.setOnClickListener {
                media?.let { item ->
                    onVideoCheckClicked(
                        holder,
                        item
                    )
                }
            }

            if (media != null) {
                // A createTime of zero or less shows "--:--". Otherwise the value is multiplied by
                // 1000 before dataFormat turns it into a date.
                if (media.createTime <= 0) {
                    holder.tvTime.text = "--:--"
                } else {
                    holder.tvTime.text = dataFormat(
                        (media.createTime * 1000),
                        "yyyy-MM-dd"
                    )
                }
            }
            // Both icon states are set here so that a reused holder does not show the previous
            // row's state.
            media?.let {
                var isSelected = isSelected(it)
                if (isSelected)    holder.checkboxImage.setImageResource(R.drawable.select_check_icon)
                else  holder.checkboxImage.setImageResource(R.drawable.unselect_check_icon)
            }
        } else {
            // The camera row gets PickerManager's camera drawable and whatever camera listener is
            // stored when it is bound.
            holder.imageView.setImageResource(PickerManager.cameraDrawable)
            holder.itemView.setOnClickListener(cameraOnClickListener)
            holder.videoIcon.visibility = View.GONE
        }
    }

    private fun onItemClicked(holder: PhotoViewHolder, media: Media) {
        if (PickerManager.maxCount == 1) {
            PickerManager.add(media.path, 1)
            mListener?.onItemSelected()
            return
        }

        if (!holder.checkBox.isChecked && !PickerManager.shouldAdd()) {
            ToastUtil.show("选择视频过多...")
            return
        }

        holder.checkBox.setChecked(!holder.checkBox.isChecked, true)
    }


    /**
     * Toggles the item. A path already in the selected paths is removed from both lists, and a new
     * path is added to both only if PickerManager still allows more.
     */
    private fun onVideoCheckClicked(holder: PhotoViewHolder, media: Media) {
        if (getSelectedPaths().contains(media.path)) {
            getSelectedPaths().remove(media.path)
            holder.checkboxImage.setImageResource(R.drawable.unselect_check_icon)
            PickerManager.remove(media.path, 1)
        } else {
            // When the limit is reached, a toast is shown and the method returns early, so
            // mListener is not told and nothing is redrawn.
            if (!PickerManager.shouldAdd()) {
                ToastUtil.customView(context, "选择视频过多...")
                return
            }
            getSelectedPaths().add(media.path)
            PickerManager.add(media.path, 1)
            holder.checkboxImage.setImageResource(R.drawable.select_check_icon)
        }
        mListener?.onItemSelected()
        // Rebinds every row so that all selection icons match the updated selected paths.
        notifyDataSetChanged()
    }

    private fun onItemImageClicked(holder: PhotoViewHolder, media: Media) {
        onChildItemClickListener.let {
            if (null != it) {
                onChildItemClickListener?.onChildItemClick(media)
            }
        }
    }

    /**
     * Integer division sets the thumbnail size from the screen width. columnNum must not be zero.
     */
    private fun setColumnNumber(context: Context, columnNum: Int) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        imageSize = metrics.widthPixels / columnNum
    }

    override fun getItemCount(): Int {
        // Adds one row for the camera tile, so an empty list with showCamera true still has one
        // row.
        return if (showCamera) getItems().size + 1 else getItems().size
    }

    /**
     * This block comes after the imageSize initializer, so the computed size replaces the 0 rather
     * than being reset to it.
     */
    init {
        setColumnNumber(context, 3)
    }

    fun setCameraListener(onClickListener: View.OnClickListener) {
        this.cameraOnClickListener = onClickListener
    }

    /**
     * Row kinds returned by getItemViewType and checked in onBindViewHolder.
     */
    companion object {
        val ITEM_TYPE_CAMERA: Int = 100
        val ITEM_TYPE_PHOTO: Int = 101
    }
}
