/*
 * Shows picker media in a three-column grid, with an optional camera cell at position 0. Picks are
 * tracked both in the inherited selectedPaths and in the global PickerManager. Binding loads a
 * square, center-cropped thumbnail sized to a third of the screen width, marks videos with an
 * icon, and shows size and duration, or dashes when either is unknown. Tapping a cell's picture
 * forwards the media to onChildItemClickListener. Tapping its check image toggles the pick,
 * limited by PickerManager.shouldAdd, then notifies mListener and rebinds every cell so the icons
 * follow isSelected. The camera cell reads cameraOnClickListener when it binds, so
 * setCameraListener has to come before that bind for the cell to respond.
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
import com.aldavia.compression.util.FileUtils
import com.aldavia.compression.util.ToastUtil

import droidninja.filepicker.PickerManager
import droidninja.filepicker.adapters.FileAdapterListener
import droidninja.filepicker.adapters.SelectableAdapter
import droidninja.filepicker.models.Media
import droidninja.filepicker.utils.AndroidLifecycleUtils
import droidninja.filepicker.views.SmoothCheckBox

/**
 * medias and selectedPaths go to SelectableAdapter; when showCamera is true, every media index is
 * shifted by one against the adapter position.
 */
class VideoPickerGridAdapter(
    private val context: Context,
    private val glide: RequestManager,
    medias: List<Media>,
    selectedPaths: List<Uri>,
    private val showCamera: Boolean,
    private val mListener: FileAdapterListener?,
) : SelectableAdapter<VideoPickerGridAdapter.PhotoViewHolder, Media>(medias, selectedPaths) {
    /**
     * The pixel edge of each square thumbnail; it stays 0 until setColumnNumber runs.
     */
    private var imageSize = 0
    private var cameraOnClickListener: View.OnClickListener? = null
    var onChildItemClickListener: OnChildItemClickListener? = null

    init {
        // Runs in init, so imageSize is known before the first bind.
        setColumnNumber(context, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_video_layout, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * With showCamera, only position 0 is the camera cell; every other position, and every
     * position without the camera, is media.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showCamera -> when (position) {
                0 -> ITEM_TYPE_CAMERA
                else -> ITEM_TYPE_PHOTO
            }
            else -> ITEM_TYPE_PHOTO
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE_PHOTO) {
            // With the camera cell, position 3 reads items[2]; without it, positions map one to
            // one onto items.
            val media: Media = items!![if (showCamera) position - 1 else position]

            // The Glide request is skipped when AndroidLifecycleUtils reports that the view's
            // context cannot load images.
            if (AndroidLifecycleUtils.canLoadImage(holder.imageView.context)) {
                // 加载图片
                glide.load(media.path).apply(
                    RequestOptions.centerCropTransform()
                        .override(imageSize, imageSize)
                        .placeholder(R.drawable.image_placeholder)
                ).thumbnail(0.5f).into(holder.imageView)
            }

            //判断是否是视频文件
            if (media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                // The icon is set in both branches because a recycled holder may still show it
                // from an earlier item.
                holder.videoIcon.visibility = View.VISIBLE
            } else {
                holder.videoIcon.visibility = View.GONE
            }

            //设置文件大小信息
            if(media.videoSize<=0){
                // A size of zero or below counts as unknown and shows dashes; the duration below
                // follows the same rule.
                holder.filesize.text = "--"
            }else{
                holder.filesize.text = FileUtils.getFileSize(media.videoSize)
            }

            if(media.fileDuration <= 0){
                holder.tvDuration.text = "--:--"
            }else{
                // fileDuration is passed to the formatter without any scaling.
                holder.tvDuration.text = TimeUtil.getTimeString2(media.fileDuration)
            }

            // Both click listeners are reset on each bind so they capture the media at this
            // position, not a recycled one.
            holder.itemView.setOnClickListener {
                onItemImageClicked(holder,media);
            }

            holder.checkboxImage.setOnClickListener {
                onVideoCheckClicked(holder,media)
            }

            // This check is what repaints the icons after onVideoCheckClicked rebinds the grid.
            if (isSelected(media)) {
                holder.checkboxImage.setImageResource(R.drawable.select_check_icon)
            } else {
                holder.checkboxImage.setImageResource(R.drawable.unselect_check_icon)
            }


        } else {
            // The camera cell reuses the media layout and gets cameraOnClickListener, which may be
            // null if setCameraListener was not called.
            holder.imageView.setImageResource(PickerManager.getCameraDrawable())
            holder.itemView.setOnClickListener(cameraOnClickListener)
            holder.videoIcon.visibility = View.GONE
        }
    }

    private fun onItemClicked(holder: PhotoViewHolder, media: Media) {
        // 如果最大数为1
        if (PickerManager.getMaxCount() == 1) {
            PickerManager.add(media.path, 1)
            if (mListener != null) {
                mListener.onItemSelected()
            }
        } else if (holder.checkBox.isChecked() || PickerManager.shouldAdd()) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked(), true)
        } else {
            ToastUtil.show("选择视频过多...")
        }
    }

    /**
     * There are three cases: a picked path is removed from both selectedPaths and PickerManager; a
     * new path is refused with a toast when shouldAdd is false; otherwise the path is added to
     * both. Updating both stores together keeps the inherited selection and the global count in
     * step.
     */
    private fun onVideoCheckClicked(holder: PhotoViewHolder, media: Media){

        // 如果已经选取删除选取
        if (selectedPaths.contains(media.path)) {
            selectedPaths.remove(media.path)
            holder.checkboxImage.setImageResource(R.drawable.check_video_item)
            PickerManager.remove(media.path, 1)
        } else if (!PickerManager.shouldAdd()) { // 如果最大数量不允许继续添加
            ToastUtil.customView(context, "选择视频过多...")
            // Returning here skips mListener and the rebind, since nothing was selected or
            // removed.
            return
        } else {
            // 添加视频路径
            selectedPaths.add(media.path)
            PickerManager.add(media.path, 1)
            holder.checkboxImage.setImageResource(R.drawable.uncheck_video_item)
        }
        if (mListener != null) {
            mListener.onItemSelected()
        }
        // Rebinding every cell lets onBindViewHolder redraw each icon from isSelected, replacing
        // the icon just set on this holder.
        notifyDataSetChanged()

    }

    private fun onItemImageClicked(holder: PhotoViewHolder, media: Media){
        onChildItemClickListener?.let {
            if (onChildItemClickListener != null) {
                onChildItemClickListener!!.onChildItemClick(media)
            }
        }
    }

    /**
     * Integer division of the full display width: 1080 px over 3 columns gives 360, and 1000 px
     * gives 333.
     */
    private fun setColumnNumber(context: Context, columnNum: Int) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        imageSize = outMetrics.widthPixels / columnNum
    }


    override fun getItemCount(): Int {
        // One extra slot for the camera cell: 12 media with showCamera give 13 positions.
        return if (showCamera) items!!.size + 1 else items!!.size
    }

    fun setCameraListener(onClickListener: View.OnClickListener) {
        this.cameraOnClickListener = onClickListener
    }

    interface OnChildItemClickListener{
        fun onChildItemClick(media: Media)
    }

    /**
     * Each child view is looked up once, when the holder is created, so binding only sets content.
     */
    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: SmoothCheckBox = itemView.findViewById(R.id.checkbox)
        var imageView: ImageView = itemView.findViewById(R.id.iv_photo)
        var checkboxImage: ImageView = itemView.findViewById(R.id.checkbox_image)
        var videoIcon: ImageView = itemView.findViewById(R.id.video_icon)
        var selectBg: View = itemView.findViewById(R.id.transparent_bg)
        var filesize: TextView = itemView.findViewById(R.id.tv_filesize)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    }

    companion object {
        /**
         * onCreateViewHolder inflates the same layout for both types, so the values only steer
         * binding and need only differ from each other.
         */
        val ITEM_TYPE_CAMERA = 100
        val ITEM_TYPE_PHOTO = 101
    }
}
