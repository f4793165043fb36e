/*
 * Shows draggable numbered markers for recorded points on an activity's decor view and keeps every
 * marker in one shared list so that removeAll can take them all down. A drag writes the marker's
 * new position back into its point, so a later save uses the moved coordinates.
 */
package com.cydator.sdk.feature.floatview

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import com.cydator.sdk.feature.model.RecordBean

object GmNormalPoint {

   private val markers = ArrayList<View>()

   fun addPoint(config: GmSpaceLinkerConfig, activity: Activity, type: Int, time: Long) {
      val metrics = activity.resources.displayMetrics
      // New points start at the screen center, e.g. 540, 960 on a 1080 by 1920 screen.
      val bean = RecordBean(type, metrics.widthPixels / 2f, metrics.heightPixels / 2f, time)
      config.recordBeanList.add(bean)
      // The new point's number is the list size after adding it.
      showPoint(activity, bean, config.recordBeanList.size)
   }

   fun showPoint(activity: Activity, bean: RecordBean, number: Int) {
      val root = activity.window.decorView as ViewGroup
      val marker = LayoutInflater.from(activity).inflate(Ext.resource.getLayoutId("gamehelper_point"), root, false) as TextView
      marker.apply { text = "$number"; x = bean.x; y = bean.y }
      marker.setOnTouchListener { v, event ->
         if (event.action == MotionEvent.ACTION_MOVE) {
            // Centers the marker under the finger in screen coordinates.
            v.x = event.rawX - v.width / 2f
            v.y = event.rawY - v.height / 2f
            bean.x = v.x
            bean.y = v.y
         }
         true
      }
      root.addView(marker)
      markers.add(marker)
   }

   fun removeAll() {
      markers.forEach { (it.parent as? ViewGroup)?.removeView(it) }
      markers.clear()
   }
}
