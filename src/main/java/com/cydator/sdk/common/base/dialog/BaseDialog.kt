/*
 * Base for dialog fragments that inflate a layout found by name through Ext, call initView once
 * the view exists, and in onStart can size the window to a share of the screen width.
 */
package com.cydator.sdk.common.base.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydator.sdk.feature.ext.Ext

abstract class BaseDialog : DialogFragment() {

   val mContext get() = activity

   private var factor = 0.0

   abstract fun inflateViewRes(): String

   abstract fun initView()

   fun setFactor(factor: Double) { this.factor = factor }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(Ext.resource.getLayoutId(inflateViewRes()), container, false)

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()

   override fun onStart() {
      super.onStart()
      // A factor of 0.8 on a 1080 px wide screen gives 864 px; the default 0 leaves the window
      // size untouched.
      if (factor > 0) dialog!!.window!!.setLayout((resources.displayMetrics.widthPixels * factor).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
   }
}
