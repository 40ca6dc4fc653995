/*
 * Shows a bottom panel with two text fields for the minimum and maximum QP, prefilled from the
 * constructor. initView appends a ValidQpFilter to each field's existing input filters, so only
 * edits that leave a number from 1 to 50 get through. It then attaches watchers that pass every
 * new value to the matching callback. onStart styles the window as a full-width bottom panel and
 * focuses the minimum field.
 */
package com.aldavia.compression.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.aldavia.compression.R
import com.aldavia.compression.databinding.DialogConfig4CqpBinding

class Config4CQPDialog(
    val minQp: Int = 32,
    val maxQp: Int = 32,
    val minQpChangeCall: (Int) -> Unit,
    val maxQpChangeCall: (Int) -> Unit,
    private val cancelAble: Boolean = true
) : BaseDialogFragment<DialogConfig4CqpBinding>(Gravity.BOTTOM) {


    override fun initView() {

        // Prefilled before the filters and watchers are attached, so these values skip the range
        // check and trigger no callback.
        mBinding.editMinQp.setText(minQp.toString())
        mBinding.editMaxQp.setText(maxQp.toString())

        // One slot larger than the current filter array, all null. The old filters are copied into
        // the front and ValidQpFilter takes the last slot, so the existing filters still run
        // first.
        var minQpFilters = Array<InputFilter?>(mBinding.editMinQp.filters?.size?.plus(1) ?: 0) { i ->
            null

        }

        val minQpFilter = ValidQpFilter() // 创建自定义的输入过滤器
        System.arraycopy(mBinding.editMinQp.filters,0,minQpFilters,0,mBinding.editMinQp.filters.size)
        minQpFilters[minQpFilters.size - 1] = minQpFilter
        mBinding.editMinQp.filters = minQpFilters



        var maxQpFilters = Array<InputFilter?>(mBinding.editMaxQp.filters?.size?.plus(1) ?: 0) { i ->
            null

        }

        val maxQpFilter = ValidQpFilter() // 创建自定义的输入过滤器
        System.arraycopy(
            mBinding.editMaxQp.filters,
            0,
            maxQpFilters,
            0,
            mBinding.editMaxQp.filters.size
        )
        maxQpFilters[maxQpFilters.size - 1] = maxQpFilter
        mBinding.editMaxQp.filters = maxQpFilters


        mBinding.editMinQp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty or non-numeric field is reported as 0, so clearing the field sends 0 to
                // the callback.
                var qp = s.toString().toIntOrNull() ?: 0
                minQpChangeCall.invoke(qp)
            }

        })
        mBinding.editMaxQp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var qp = s.toString().toIntOrNull() ?: 0
                maxQpChangeCall.invoke(qp)
            }

        })


    }

    /**
     * Accepts an edit only if the text it would produce is a whole number between 1 and 50; a
     * rejected edit returns an empty replacement, so the field keeps its old text.
     */
    class ValidQpFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // Deletions are accepted without any range check, so removing the 1 from 10 leaves
                // 0 in the field.
                if (source == null || source.isEmpty()) {
                    return null // 删除字符，返回null表示接受该操作
                }

                // Builds the text the edit would produce: dest with the span from dstart to dend
                // replaced by the new characters. For example, typing 5 after 4 gives 45, which is
                // accepted, while 5 after 5 gives 55, which is rejected.
                val newVal =
                    dest.toString().substring(0, dstart) + source.subSequence(start, end)
                        .toString() + dest
                        .toString().substring(dend, dest.toString().length)



                if (newVal.isEmpty()) {
                    return null // 空字符串，返回null表示接受该操作
                }

                // Non-digits such as a minus sign make this throw, and the catch below turns that
                // into a rejection.
                val num = newVal.toInt() // 将新输入的字符串转换为整数

                if (isInRange(1, 50, num)) {
                    return null // 在范围内的数字，返回null表示接受该操作
                }
            } catch (e: NumberFormatException) {
                // 输入的字符不是数字，忽略该异常
            }

            return "" // 不在范围内的数字，返回空字符串表示拒绝该操作
        }

        /**
         * The bounds may be given in either order; both ends are inclusive.
         */
        private fun isInRange(bound1: Int, bound2: Int, value: Int): Boolean {
            return if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1
        }
    }


    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        //设置背景窗体 透明色
        window.setBackgroundDrawableResource(android.R.color.transparent)

        //调整屏幕边界的margin
        var windowParams = window.attributes
        windowParams.gravity = Gravity.BOTTOM

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度全屏
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度包裹内容

        window.attributes = windowParams

        window.setWindowAnimations(R.style.AnimPopupWindow)

        mBinding.editMinQp.requestFocus()
    }

    override val layoutId: Int get() {
        return R.layout.dialog_config_4_cqp
    }

}
