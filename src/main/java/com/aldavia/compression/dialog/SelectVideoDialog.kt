/*
 * Shows a bottom sheet where the user picks one of three video modes, 0, 1 or 2, and confirms the
 * choice. The XTBaseDialog overrides supply the layout, bottom gravity, full width, a fixed height
 * and the background, and initView then wires the controls. Each tap on a row or icon checks one
 * image, unchecks the other two and stores the matching number in videoCompressModel. The confirm
 * button passes that number to the OnConfirmClick listener before dismissing, and selectType
 * chooses the starting mode.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldavia.compression.R

class SelectVideoDialog(var selectType: Int = -1, context: Context, private val cancelAble: Boolean = false) :
    XTBaseDialog(context) {
    private var mOnConfirmClick: OnConfirmClick? = null
    private var mOnCancelClick: OnCancelClick? = null
    /**
     * This is the mode sent on confirm: 0 for the check row, 1 for compress and 2 for bitrate. It
     * stays 0 until a tap or a selectType from 0 to 2 changes it.
     */
    var videoCompressModel: Int = 0
    override
    fun layoutResId(): Int {
        return R.layout.dialog_select_video_xtxk
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun dialogHeight(): Int {
        // getDimension gives pixels as a float, and toInt drops the fraction.
        return context.resources.getDimension(R.dimen.dp_360).toInt()
    }

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun initView() {
        val checkImage = findViewById<ImageView>(R.id.iv_check_image)
        val compressImage = findViewById<ImageView>(R.id.iv_compress_image)
        val bitrateImage = findViewById<ImageView>(R.id.iv_bitrate_image)
        val closeView = findViewById<ImageView>(R.id.close)
        val confirmView = findViewById<TextView>(R.id.dialog_confirm)

        // Closing sends no callback, so the caller learns nothing of the choice.
        closeView?.setOnClickListener {
            dismiss()
        }
        // The listener is read at tap time, so setOnConfirmClick may be called after initView;
        // with none set, the dialog still dismisses.
        confirmView?.setOnClickListener {
            mOnConfirmClick?.onClick(videoCompressModel)
            dismiss()
        }
        // cancelAble defaults to false here, so tapping outside leaves the dialog open.
        setCanceledOnTouchOutside(cancelAble)

        // The icons take their own taps, so they set the images and the mode as their rows below do.
        checkImage?.setOnClickListener {
            checkImage.setImageResource(R.mipmap.check_status)
            compressImage?.setImageResource(R.mipmap.uncheck_status)
            bitrateImage?.setImageResource(R.mipmap.uncheck_status)
            videoCompressModel = 0
        }
        compressImage?.setOnClickListener {
            checkImage?.setImageResource(R.mipmap.uncheck_status)
            compressImage.setImageResource(R.mipmap.check_status)
            bitrateImage?.setImageResource(R.mipmap.uncheck_status)
            videoCompressModel = 1
        }
        val checkLayout = findViewById<LinearLayout>(R.id.cl_check_layout)
        checkLayout?.setOnClickListener {
            checkImage?.setImageResource(R.mipmap.check_status)
            compressImage?.setImageResource(R.mipmap.uncheck_status)
            bitrateImage?.setImageResource(R.mipmap.uncheck_status)
            videoCompressModel = 0
        }
        val compressLayout = findViewById<ConstraintLayout>(R.id.cl_compress_layout)
        compressLayout?.setOnClickListener {
            checkImage?.setImageResource(R.mipmap.uncheck_status)
            bitrateImage?.setImageResource(R.mipmap.uncheck_status)
            compressImage?.setImageResource(R.mipmap.check_status)
            videoCompressModel = 1
        }
        val bitrateLayout = findViewById<ConstraintLayout>(R.id.cl_bitrate_layout)
        bitrateLayout?.setOnClickListener {
            checkImage?.setImageResource(R.mipmap.uncheck_status)
            compressImage?.setImageResource(R.mipmap.uncheck_status)
            bitrateImage?.setImageResource(R.mipmap.check_status)
            videoCompressModel = 2
        }
        // Preselects the mode passed in: for example, selectType 2 checks the bitrate image and
        // sets the model to 2, so confirming with no tap reports 2. Any other value, such as the
        // default -1, leaves the images as the layout draws them and keeps videoCompressModel as
        // it was.
        when (this.selectType) {
            0 -> {
                checkImage?.setImageResource(R.mipmap.check_status)
                compressImage?.setImageResource(R.mipmap.uncheck_status)
                bitrateImage?.setImageResource(R.mipmap.uncheck_status)
                videoCompressModel = 0
            }
            1 -> {
                checkImage?.setImageResource(R.mipmap.uncheck_status)
                bitrateImage?.setImageResource(R.mipmap.uncheck_status)
                compressImage?.setImageResource(R.mipmap.check_status)
                videoCompressModel = 1
            }
            2 -> {
                checkImage?.setImageResource(R.mipmap.uncheck_status)
                compressImage?.setImageResource(R.mipmap.uncheck_status)
                bitrateImage?.setImageResource(R.mipmap.check_status)
                videoCompressModel = 2

            }
        }
    }

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Receives videoCompressModel as it stands at the confirm tap.
     */
    interface OnConfirmClick {
        fun onClick(model: Int)
    }

    interface OnCancelClick {
        fun onClick(type: Int)
    }
}
