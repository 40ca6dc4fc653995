/*
 * Shows the privacy-agreement prompt at full screen width. The cancel and confirm buttons report
 * false or true through call, then close the dialog. The last privacy-policy phrase in the text is
 * a link that runs toSeeAgreement.
 */
package com.aldavia.compression.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import com.aldavia.compression.R
import com.aldavia.compression.databinding.DialogAgreementBinding
import com.aldavia.compression.util.DebouncedUtils.setDebouncedClickListener

/**
 * 启动app 协议，使用后续开放时判断用户是否同意
 */
class AgreementDialog(val call: ((Boolean)->Unit)? = null, val toSeeAgreement: (() -> Unit)? = null)
    : BaseDialogFragment<DialogAgreementBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_agreement

    override fun initView() {

        // When call is null, either button only dismisses the dialog and reports no choice.
        mBinding.dialogCancel.setDebouncedClickListener {
            call?.invoke(false)
            dismiss()
        }
        mBinding.dialogConfirm.setDebouncedClickListener {
            call?.invoke(true)
            dismiss()
        }
        initSpinnable()
    }


    private fun initSpinnable() {
        val orginText = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确，更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读隐私政策"
        val ssb = SpannableStringBuilder(orginText)
        // lastIndexOf picks the final occurrence of the phrase, which ends the text. start + 4
        // covers exactly the four characters of that phrase.
        val start = orginText.lastIndexOf("隐私政策")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toSeeAgreement?.invoke()
            }

            // Colours the link blue with no underline instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3086f9")
                ds.isUnderlineText = false
            }
        }, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvDialogContent.setText(ssb)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing.
        mBinding.tvDialogContent.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight hides the coloured background that would otherwise flash over
        // the link when it is tapped.
        mBinding.tvDialogContent.setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * Keeps the base WRAP_CONTENT height; only the width is widened.
     */
    override fun dialogHeight(): Int {
        return super.dialogHeight()
    }

    override fun dialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
