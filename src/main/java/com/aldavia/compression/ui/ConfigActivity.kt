/*
 * Shows and edits a set of encoding and device settings kept in the app's default MMKV store.
 * onCreate reads each key with a fallback default and puts the values into read-only labels. It
 * also wires a save button that writes back only the input fields the user filled in. The store is
 * the only state shared with the rest of the app, so these keys must match the ones read
 * elsewhere. The two switch settings are kept as booleans and all other settings as strings.
 */
package com.aldavia.compression.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.aldavia.compression.App
import com.aldavia.compression.R

class ConfigActivity : AppCompatActivity() {

    var check = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config)
        initStatusBar()
        val back=findImageViewById(R.id.back)
        back.setOnClickListener {
            finish()
        }
        // Each read passes a default that is returned when the key has never been saved, so a
        // fresh install shows 400 for bitrate and 100 for gopsize. toString turns the nullable
        // result into a plain String.
        val bitrate=App.get().defaultMMKV.decodeString("bitrate","400").toString()
        val gopsize=App.get().defaultMMKV.decodeString("gopsize","100").toString()
        val encodetype=App.get().defaultMMKV.decodeString("encodetype","2").toString()
        val maxquality=App.get().defaultMMKV.decodeString("maxquality","34").toString()
        val minquality=App.get().defaultMMKV.decodeString("minquality","32").toString()
        val boxIP=App.get().defaultMMKV.decodeString("box_ip","192.168.7.253").toString()
        val bitrateType=App.get().defaultMMKV.decodeString("bitrate_num","0").toString()
        // These two keys are read with decodeBool, matching the boolean values the save handler
        // writes for them. "tatio_type" must be spelled the same here and in the save handler, or
        // the value read will not be the one saved.
        val ratioType=App.get().defaultMMKV.decodeBool("tatio_type",false)
        val selectVideo=App.get().defaultMMKV.decodeBool("select_video",false)
        //赋值
        val tv_bitrate_current=findViewById<TextView>(R.id.tv_bitrate_current)
        tv_bitrate_current.text="当前值："+bitrate

        val tv_acodectype_current=findViewById<TextView>(R.id.tv_acodectype_current)
        // The view named for acodectype displays the gopsize value, and its matching input field
        // below is also saved under gopsize.
        tv_acodectype_current.text="当前值："+gopsize

        val tv_encodetype_current=findViewById<TextView>(R.id.tv_encodetype_current)
        tv_encodetype_current.text="当前值："+encodetype

        val tv_maxquality_current=findViewById<TextView>(R.id.tv_maxquality_current)
        tv_maxquality_current.text="当前值："+maxquality

        val tv_minquality_current=findViewById<TextView>(R.id.tv_minquality_current)
        tv_minquality_current.text="当前值："+minquality

        val tv_box_current=findViewById<TextView>(R.id.tv_box_current)
        tv_box_current.text=boxIP

        val tv_bitrate_type_num=findViewById<TextView>(R.id.tv_bitrate_type_num)
        tv_bitrate_type_num.text=bitrateType

        val tv_ratio_type_num=findViewById<TextView>(R.id.tv_ratio_type_num)
        // Each boolean is shown as one of two fixed texts, the first for true and the second for
        // false.
        tv_ratio_type_num.text=if (ratioType) "开启" else "关闭"

        val tv_select_all_num=findViewById<TextView>(R.id.tv_select_all_num)
        tv_select_all_num.text=if (selectVideo) "开启" else "关闭"

        //获取设置选项
        val tv_bitrate_image=findViewById<EditText>(R.id.tv_bitrate_image)
        val tv_acodectype_image=findViewById<EditText>(R.id.tv_acodectype_image)
        val tv_encodetype_image=findViewById<EditText>(R.id.tv_encodetype_image)
        val tv_maxquality_image=findViewById<EditText>(R.id.tv_maxquality_image)
        val tv_minquality_image=findViewById<EditText>(R.id.tv_minquality_image)
        val tv_box_ip=findViewById<EditText>(R.id.tv_box_ip)
        val tv_bitrate_type_num_input=findViewById<EditText>(R.id.tv_bitrate_type_num_input)
        val tv_ratio_type_num_input=findViewById<EditText>(R.id.tv_ratio_type_num_input)
        val tv_select_all_input=findViewById<EditText>(R.id.tv_select_all_input)

        //保存
        val save_button=findViewById<TextView>(R.id.save_button)
        // Each input is written only when it is non-empty, so a blank field keeps its stored
        // value, and text is stored exactly as typed. The labels filled in above are not touched
        // by this handler.
        save_button.setOnClickListener {
            if (tv_bitrate_image.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("bitrate", tv_bitrate_image.text.toString())
            }
            if (tv_acodectype_image.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("gopsize", tv_acodectype_image.text.toString())
            }
            if (tv_encodetype_image.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("encodetype", tv_encodetype_image.text.toString())
            }
            if (tv_maxquality_image.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("maxquality", tv_maxquality_image.text.toString())
            }
            if (tv_minquality_image.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("minquality", tv_minquality_image.text.toString())
            }
            if (tv_box_ip.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("box_ip", tv_box_ip.text.toString())
            }
            if (tv_bitrate_type_num_input.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("bitrate_num", tv_bitrate_type_num_input.text.toString())
            }
            if (tv_ratio_type_num_input.text.toString().isNotEmpty()) {
                // Any non-empty text other than exactly "1" saves false: "1" gives true, while
                // "0", "true" or " 1" all give false.
                App.get().defaultMMKV.encode("tatio_type", tv_ratio_type_num_input.text.toString() == "1")
            }
            if (tv_select_all_input.text.toString().isNotEmpty()) {
                App.get().defaultMMKV.encode("select_video", tv_select_all_input.text.toString() == "1")
            }
            // The toast appears after every tap, even when all fields were empty and nothing was
            // written.
            showToast("保存成功" )
        }
    }

    private fun showToast(desc: String) {
        // runOnUiThread runs the block at once when it is called on the main thread, as it is from
        // the click listener.
        runOnUiThread {
            Toast.makeText(this@ConfigActivity, desc, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Assigning systemUiVisibility replaces the whole flag set. LAYOUT_FULLSCREEN lays the content
     * out under the status bar, which is then made transparent so the layout shows through.
     */
    private fun initStatusBar() {
        if (isStatusBarTextBlack()) {
            // 设置深色模式
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // 清除深色模式
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Returns true, so initStatusBar adds the light-status-bar flag, which draws the status bar
     * icons dark.
     */
    private fun isStatusBarTextBlack(): Boolean {
        return true
    }

    fun findImageViewById(resId: Int): ImageView {
        return findViewById<ImageView>(resId)
    }

    fun findTextViewById(resId: Int): TextView {
        return findViewById<TextView>(resId)
    }
}
