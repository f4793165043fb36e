/*
 * Dialog that shows the guide layout and sets up no views.
 */
package com.cydator.sdk.feature.dialog

import com.cydator.sdk.common.base.dialog.BaseDialog

class GmGuideDialog : BaseDialog() {

   override fun inflateViewRes(): String {
      return "gamehelper_guide_dialog"
   }

   override fun initView() {}
}
