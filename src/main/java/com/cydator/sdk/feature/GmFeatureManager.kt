/*
 * Starts an auto-click session on an activity. It takes that activity's shared config from
 * RuleConfigManager, adds the float bar layout to the decor view and shows a numbered marker for
 * each stored point. It then wires the bar's three buttons: long press opens a dialog over the
 * same config, save opens the save dialog and marks the config saved once a rule is saved, and
 * close removes the bar and all markers before calling the listener.
 */
package com.cydator.sdk.feature

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cydator.sdk.common.base.inerface.BoxFloatViewListener
import com.cydator.sdk.feature.dialog.GmSpaceLangPressConfigDialog
import com.cydator.sdk.feature.dialog.GmSpaceLinkerRuleSaveDialog
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.floatview.GmNormalPoint
import com.cydator.sdk.feature.listener.GmSpaceLinkerRuleSaveListener
import com.cydator.sdk.feature.model.RecordList
import com.cydator.sdk.feature.utils.RuleConfigManager

object GmFeatureManager {

   fun openAutoClick(activity: Activity, listener: BoxFloatViewListener?) {
      val config = RuleConfigManager.peekNotNullAndPullConfig(activity)
      val root = activity.window.decorView as ViewGroup
      val bar = LayoutInflater.from(activity).inflate(Ext.resource.getLayoutId("gamehelper_float_bar"), root, false)
      root.addView(bar)
      // Numbers start at 1, so the first point shows 1.
      config.recordBeanList.forEachIndexed { index, bean -> GmNormalPoint.showPoint(activity, bean, index + 1) }

      Ext.setOnclick(Ext.view("float_long_press", bar)) {
         GmSpaceLangPressConfigDialog.init(config).show(activity.fragmentManager, "long_press")
      }
      Ext.setOnclick(Ext.view("float_save", bar)) {
         GmSpaceLinkerRuleSaveDialog.init(activity.fragmentManager, config, listener = object : GmSpaceLinkerRuleSaveListener {
            override fun onSave(rule: RecordList) = config.setSaved(true)
         }).show()
      }
      Ext.setOnclick(Ext.view("float_close", bar)) {
         root.removeView(bar)
         GmNormalPoint.removeAll()
         listener?.showBoxFloatView()
      }
   }
}
