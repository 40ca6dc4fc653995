/*
 * Shows a web page in an embedded WebView with a back button and a load progress bar. Callers open
 * it through start, which puts the address in an intent extra. initView reads that extra,
 * configures the WebView and loads the address. When the page asks to upload a file, the chrome
 * client launches a picker and keeps the page's callback in mFilePathCallback. onActivityResult
 * answers that callback once and then clears it.
 */
package com.aldavia.compression.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import com.aldavia.cloud.ui.base.BaseBindingActivity
import com.aldavia.compression.R
import com.aldavia.compression.databinding.WebviewActivityBinding

class WebViewActivity : BaseBindingActivity<WebviewActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.webview_activity
    }

    companion object {
        private const val INTENT_KEY_IN_URL = "url"

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when context is not an Activity, because starting an
         * activity from a non-activity context needs a new task. A null url is stored as is, and
         * initView then loads nothing.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * A public constant for callers to pass to start; this class never reads it.
         */
        const val ANSWER_CONTENT = "https://wj.qq.com/s2/15251582/7a2d/"
    }

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(INTENT_KEY_IN_URL)
        mBinding.ivCommonBack.setOnClickListener { onBackPressed() }

        val webViewSetting: WebSettings? = mBinding.webview?.getSettings()
        webViewSetting?.javaScriptEnabled = true
        // Pages loaded from file URLs may not read other files or other origins, while JavaScript
        // stays enabled for the loaded page.
        webViewSetting?.allowUniversalAccessFromFileURLs = false
        webViewSetting?.allowFileAccessFromFileURLs = false
        // The wide viewport plus overview mode zooms pages laid out for desktop width out until
        // they fit the screen.
        webViewSetting?.useWideViewPort = true
        webViewSetting?.loadWithOverviewMode = true

        // Without the extra the WebView stays blank, but the activity still opens.
        if (null != url) {
            mBinding.webview?.loadUrl(url)
        }

        mBinding.webview?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden. Any other value shows it at that percent, so 40 makes
                // it visible at 40.
                if (newProgress == 100) {
                    mBinding.progressBar?.visibility = View.GONE
                } else {
                    mBinding.progressBar?.visibility = View.VISIBLE
                    mBinding.progressBar?.progress = newProgress
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // createIntent builds the picker intent from the page's file request. Returning
                // true means this activity now holds the callback and must answer it. Returning
                // false tells the WebView that no chooser was shown.
                val intent = fileChooserParams!!.createIntent()
                try {
                    startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@WebViewActivity.applicationContext,
                        "No suitable file browser installed. Please install one.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                // The callback is stored only after the picker launched, so a failed launch does
                // not replace a pending callback.
                mFilePathCallback = filePathCallback
                return true
            }
        })


    }

    /**
     * Lets onActivityResult tell the chooser's result apart from other results.
     */
    private val REQUEST_CODE_FILE_CHOOSER = 1000
    /**
     * Holds the pending WebView upload callback. It is non-null only between a launched chooser
     * and its result.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * 可用于上传本地相册图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A result that arrives with no pending callback is ignored.
            if (null == mFilePathCallback) {
                return
            }
            var results: Array<Uri>? = null
            // Cancelled or empty results leave results null, which the callback is answered with,
            // so the page can open the chooser again.
            if (resultCode == RESULT_OK && data != null) {
                // Only the single URI in data's data string is passed on, which gives a
                // one-element array.
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            mFilePathCallback?.onReceiveValue(results)
            // Cleared after answering so that the same callback is never answered twice.
            mFilePathCallback = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the WebView cache, including files on disk, when the activity is destroyed.
        mBinding.webview?.clearCache(true)
    }
}
