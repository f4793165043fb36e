/*
 * Dialog base that adds a window gravity, a stored fragment manager for a show call without
 * arguments, and an optional text field that gets focus and the soft keyboard when the dialog
 * starts.
 */
package com.cydator.sdk.feature.dialog

import android.app.FragmentManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.cydator.sdk.common.base.dialog.BaseDialog

abstract class GmSpaceBaseDialogFragment<T> : BaseDialog() {

   private var gravity = Gravity.CENTER

   private var manager: FragmentManager? = null

   private var keyboardEditTextId = 0

   abstract fun layoutRes(): String

   abstract fun initView(view: View)

   override fun inflateViewRes() = layoutRes()

   override fun initView() = initView(view!!)

   @Suppress("UNCHECKED_CAST")
   fun setGravity(gravity: Int): T {
      this.gravity = gravity
      return this as T
   }

   fun setFragmentManager(manager: FragmentManager) { this.manager = manager }

   fun setNeedKeyboardEditTextId(id: Int) { keyboardEditTextId = id }

   /**
    * setFragmentManager must run first; the tag is the class's simple name.
    */
   fun show() = show(manager, javaClass.simpleName)

   override fun onStart() {
      super.onStart()
      dialog!!.window!!.setGravity(gravity)
      if (keyboardEditTextId != 0) {
         view!!.findViewById<View>(keyboardEditTextId)?.requestFocus()
         dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
      }
   }
}
