/*
 * Lets the user choose a sort key and a direction from a bottom sheet with four rows: date, name,
 * size and duration. The choice is reported through OnCancelClick. The type and name passed in
 * describe the current sort, so initView first draws every row's arrow for that direction and
 * highlights the row whose label equals name. Tapping a row highlights it, works out the new
 * direction from whether that row was already the active key, sends that pair with the row's fixed
 * label string, and dismisses. The dialog never updates its own type or name, so the pair a
 * handler receives is the state to pass in when building the next one.
 */
package com.aldavia.compression.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aldavia.compression.R

/**
 * type should be 0 or 1, as its comment says, but any value other than 0 is drawn with the
 * ascending arrow. name must equal one of the four label strings exactly or no row is highlighted.
 */
class TaskSortDialog(
    context: Context,
    private var type: Int = 0, //0 降序 1 升序
    private var name: String = "",
    private val cancelAble: Boolean = false
) : XTBaseDialog(context) {
    private var mOnConfirmClick: OnConfirmClick? = null
    /**
     * This is the only listener any row reaches; it gets the resulting direction and the label of
     * the tapped row.
     */
    private var mOnCancelClick: OnCancelClick? = null

    override fun dialogBackgroundResId(): Int {
        return R.drawable.shape_dialog_whitebg
    }

    override fun dialogWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun dialogHeight(): Int {
        // The height is fixed: the pixel value of the dp_270 dimension, truncated to an Int.
        // Unlike the details dialog, it does not wrap its content.
        return context.resources.getDimension(R.dimen.dp_270).toInt()
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_task_sort_xtxk
    }

    override fun initView() {
        val tv_file_date_layout = findViewById<LinearLayout>(R.id.tv_file_date_layout)
        val tv_file_name_layout = findViewById<LinearLayout>(R.id.tv_file_name_layout)
        val tv_file_size_layout = findViewById<LinearLayout>(R.id.tv_file_size_layout)
        val tv_file_dur_layout = findViewById<LinearLayout>(R.id.tv_file_dur_layout)
        val close = findViewById<ImageView>(R.id.close)

        val tv_file_date_sort_icon = findViewById<ImageView>(R.id.tv_file_date_sort_icon)
        val tv_file_date = findViewById<TextView>(R.id.tv_file_date)

        val tv_file_name_sort_icon = findViewById<ImageView>(R.id.tv_file_name_sort_icon)
        val tv_file_name = findViewById<TextView>(R.id.tv_file_name)

        val tv_file_size_sort_icon = findViewById<ImageView>(R.id.tv_file_size_sort_icon)
        val tv_file_size = findViewById<TextView>(R.id.tv_file_size)

        val tv_file_dur_sort_icon = findViewById<ImageView>(R.id.tv_file_dur_sort_icon)
        val tv_file_dur = findViewById<TextView>(R.id.tv_file_dur)

        // All four arrows share one drawable, sort_bottom for type 0 and sort_top otherwise, so
        // only the visibility set below tells the rows apart.
        if (type == 0) {
            tv_file_date_sort_icon?.setImageResource(R.drawable.sort_bottom)
            tv_file_name_sort_icon?.setImageResource(R.drawable.sort_bottom)
            tv_file_size_sort_icon?.setImageResource(R.drawable.sort_bottom)
            tv_file_dur_sort_icon?.setImageResource(R.drawable.sort_bottom)
        } else {
            tv_file_date_sort_icon?.setImageResource(R.drawable.sort_top)
            tv_file_name_sort_icon?.setImageResource(R.drawable.sort_top)
            tv_file_size_sort_icon?.setImageResource(R.drawable.sort_top)
            tv_file_dur_sort_icon?.setImageResource(R.drawable.sort_top)
        }
        // One arrow is made visible and its label takes the highlight colour, while the other
        // three labels turn black. When name matches no label, as with the default empty string,
        // no branch runs and the layout's own visibility and colours remain.
        when (name) {
            "日期" -> {
                tv_file_date_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))
            }
            "名称" -> {
                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))
            }
            "大小" -> {
                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))
            }
            "时长" -> {
                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.VISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF4490f5"))
            }
        }

        // Re-highlights the tapped row with the same pattern as the matching branch above, reports
        // the choice, then closes the dialog.
        tv_file_date_layout?.let {
            it.setOnClickListener {

                tv_file_date_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))

                // Tapping the active key reverses the direction, and tapping any other key keeps
                // it. For example, with type 0 and name set to the date label, this row sends 1,
                // while the size row sends 0 with the size label. Because the test is type == 0,
                // an active-key tap with a type of 2 also comes back as 0.
                when (name) {
                    "日期" -> {
                        mOnCancelClick?.onClick(if (type == 0) 1 else 0, "日期")
                    }
                    else -> {
                        mOnCancelClick?.onClick(type, "日期")
                    }
                }
                dismiss()
            }
        }
        // Follows the same rule as the date row, keyed on the name label: the direction flips only
        // when name already equals that label.
        tv_file_name_layout?.let {
            it.setOnClickListener {

                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))
                when (name) {
                    "名称" -> {
                        mOnCancelClick?.onClick(if (type == 0) 1 else 0, "名称")
                    }
                    else -> {
                        mOnCancelClick?.onClick(type, "名称")
                    }
                }
                dismiss()
            }
        }
        // Follows the same pattern for size: the direction flips only if size was already the key,
        // and otherwise the current type passes through unchanged.
        tv_file_size_layout?.let {
            it.setOnClickListener {

                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.VISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.INVISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF4490f5"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF000000"))

                when (name) {
                    "大小" -> {
                        mOnCancelClick?.onClick(if (type == 0) 1 else 0, "大小")
                    }
                    else -> {
                        mOnCancelClick?.onClick(type, "大小")
                    }
                }
                dismiss()
            }
        }
        // The duration row follows the same pattern, and its label string is the fourth key that
        // name can hold.
        tv_file_dur_layout?.let {
            it.setOnClickListener {

                tv_file_date_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_name_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_size_sort_icon?.setVisibility(View.INVISIBLE)
                tv_file_dur_sort_icon?.setVisibility(View.VISIBLE)

                tv_file_date?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_name?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_size?.setTextColor(Color.parseColor("#FF000000"))
                tv_file_dur?.setTextColor(Color.parseColor("#FF4490f5"))

                when (name) {
                    "时长" -> {
                        mOnCancelClick?.onClick(if (type == 0) 1 else 0, "时长")
                    }
                    else -> {
                        mOnCancelClick?.onClick(type, "时长")
                    }
                }
                dismiss()
            }
        }
        // Closing sends no callback, so the caller's sort stays as it was.
        close?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
        // A touch outside dismisses the dialog only when cancelAble was passed as true.
        setCanceledOnTouchOutside(cancelAble)
    }

    override fun onStart() {
        super.onStart()
    }

    fun setOnConfirmClick(onClick: OnConfirmClick) {
        mOnConfirmClick = onClick
    }

    /**
     * Replaces any earlier listener. Handlers read it at tap time, so it can be set after the
     * views are bound.
     */
    fun setOnCancelClick(onClick: OnCancelClick) {
        mOnCancelClick = onClick
    }

    interface OnConfirmClick {
        fun onClick()
    }

    /**
     * After a tap, type is 0 or 1 for a 0 or 1 input, and name is one of the four row labels,
     * ready to pass back in as this dialog's constructor arguments.
     */
    interface OnCancelClick {
        fun onClick(type: Int, name: String)
    }
}
