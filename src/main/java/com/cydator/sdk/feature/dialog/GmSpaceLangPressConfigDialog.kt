/*
 * Shows a seek-bar dialog for picking a duration and, on OK, adds a point built from that duration
 * to the config given to init. The one-element longTime array is the mutable holder shared by
 * SeekBarChangeListener and the OK handler, which reads its value only at click time.
 */
package com.cydator.sdk.feature.dialog

import android.view.View
import android.view.View.OnClickListener
import android.widget.SeekBar
import android.widget.TextView
import com.cydator.sdk.common.base.dialog.BaseDialog
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.floatview.GmNormalPoint
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig

class GmSpaceLangPressConfigDialog : BaseDialog(){

    override fun inflateViewRes(): String {
        return "gamehelper_click_set_time_dialog"
    }

    override fun initView() {
        val longTime = longArrayOf(0L)
        val seekBar: SeekBar = Ext.view("seek_bar", view) as SeekBar
        val tvShow: TextView = Ext.view("seek_show", view) as TextView
        // Seeds the value from the bar's starting progress, so pressing OK without moving the bar
        // still uses it; e.g. progress 2 gives 2000.
        longTime[0] = seekBar.progress.toLong() * 1000
        seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(tvShow, longTime))
        Ext.view("seek_cancel", view).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
        Ext.view("seek_ok", view).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                GmNormalPoint.addPoint(config, activity, 3, longTime[0])
                dismissAllowingStateLoss()
            }

        })
    }


    companion object {
        /**
         * Kept in the companion, so every instance uses the config from the latest init call, or a
         * fresh default if init was never called.
         */
        private var config: GmSpaceLinkerConfig = GmSpaceLinkerConfig()
        fun init(config: GmSpaceLinkerConfig): GmSpaceLangPressConfigDialog{
            this.config = config
            val dialog = GmSpaceLangPressConfigDialog()
            dialog.setFactor(0.75)
            return  dialog
        }
    }
}
