/*
 * Keeps seek bar progress in milliseconds in the first slot of a shared array and shows the
 * progress in a label.
 */
package com.cydator.sdk.feature.dialog

import android.widget.SeekBar
import android.widget.TextView

class SeekBarChangeListener(private val tv: TextView, private val longTime: LongArray) : SeekBar.OnSeekBarChangeListener {

   override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      // Progress 5 stores 5000.
      longTime[0] = progress * 1000L
      tv.text = "${progress}秒"
   }

   override fun onStartTrackingTouch(seekBar: SeekBar) {}

   override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
