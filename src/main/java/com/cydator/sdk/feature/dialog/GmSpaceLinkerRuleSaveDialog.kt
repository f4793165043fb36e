/*
 * Asks for a rule name and either saves the config's recorded beans as a new rule or renames an
 * existing one, depending on whether a record id was given. init stores its arguments in companion
 * fields before building the dialog, so each dialog reads the values from the most recent init
 * call. The result of the save or rename goes to the listener.
 */
package com.cydator.sdk.feature.dialog

import android.app.FragmentManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.listener.GmSpaceLinkerRuleSaveListener
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import com.cydator.sdk.feature.utils.GmSpaceRuleSpUtils

class GmSpaceLinkerRuleSaveDialog : GmSpaceBaseDialogFragment<GmSpaceLinkerRuleSaveDialog>() {

   companion object {

      private var listener: GmSpaceLinkerRuleSaveListener? = null

      private var config : GmSpaceLinkerConfig = GmSpaceLinkerConfig()

      private var recordName : String = ""

      private var recordId : String = ""

      fun init(
         fragmentManager: FragmentManager,
         config: GmSpaceLinkerConfig,
         recordId : String = "",
         recordName : String = "",
         listener: GmSpaceLinkerRuleSaveListener
      ) : GmSpaceLinkerRuleSaveDialog {
         this.listener = listener
         this.config = config
         this.recordId = recordId
         this.recordName = recordName
         return GmSpaceLinkerRuleSaveDialog().setGravity(Gravity.CENTER).apply {
            setFragmentManager(fragmentManager)
            // The input's id is resolved from its resource name at runtime.
            setNeedKeyboardEditTextId(Ext.resource.getId("et_input"))
         }
      }

      fun init(
         fragmentManager: FragmentManager,
         config: GmSpaceLinkerConfig,
         recordName : String = "",
         listener: GmSpaceLinkerRuleSaveListener
      ) : GmSpaceLinkerRuleSaveDialog {
         // Passes an empty record id, which puts the dialog in new-rule mode even if an earlier
         // init had set one.
         return init(fragmentManager, config, "", recordName, listener)
      }
   }

   override fun layoutRes(): String {
      return "gamehelper_click_input_dialog"
   }

   override fun initView(view: View) {
      val tv_tip = Ext.view("et_tip", view) as TextView
      // An empty record id means a new rule; any other id switches the title to the rename prompt.
      if (recordId.length == 0){
         tv_tip.text = "请填写脚本名称"
      }else{
         tv_tip.text = "修改方案名称"
      }
      val et_count = Ext.view("et_count", view) as TextView
      val et_input = Ext.view("et_input", view) as EditText

      // Attached before setText so that the counter view already reflects a prefilled name.
      et_input.addTextChangedListener(RecordNameTextWatcher(et_count))
      et_input.setText(recordName)
      et_input.requestFocus()
      // The keyboard is requested 100 ms later; if the fragment has lost its activity by then,
      // nothing is shown.
      et_input.postDelayed({
         val imm: InputMethodManager? =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
         imm?.showSoftInput(et_input, InputMethodManager.SHOW_IMPLICIT)
      }, 100)

      Ext.view("save_cancel", view).setOnClickListener {
         dismissAllowingStateLoss()
      }

      Ext.view("save_ok", view).setOnClickListener {
         val name = et_input.text.toString()
         // An empty name shows a toast and keeps the dialog open.
         if (!TextUtils.isEmpty(name)) {
            if (recordId.length > 0){
               listener?.onUpdate(GmSpaceRuleSpUtils.updateName(recordId, name), name)
            }else{
               listener?.onSave(GmSpaceRuleSpUtils.saveRule(name, config.recordBeanList))
            }
            dismissAllowingStateLoss()
         } else {
            Ext.toast("请输入脚本名称", activity)
         }
      }

   }
}
