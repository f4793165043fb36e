/*
 * Lists the saved rules from GmSpaceRuleSpUtils.getRule through RecordItemAdapter and switches
 * between the list and an empty-state image and text. Creating a rule clears the config's saved
 * flag and, like restoring a rule from the adapter, leaves through showFloatBar to open the
 * auto-click float bar. Any other dismissal brings back the box float view through the listener
 * passed to init. The listener lives in the companion, so init must run before the dialog is
 * shown.
 */
package com.cydator.sdk.feature.dialog

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView
import com.cydator.sdk.common.base.App
import com.cydator.sdk.common.base.dialog.BaseDialog
import com.cydator.sdk.common.base.inerface.BoxFloatViewListener
import com.cydator.sdk.feature.GmFeatureManager
import com.cydator.sdk.feature.adapter.RecordItemAdapter
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.listener.ICallBack
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import com.cydator.sdk.feature.model.RecordList
import com.cydator.sdk.feature.utils.GmSpaceRuleSpUtils
import com.cydator.sdk.feature.utils.RuleConfigManager

class GmSpaceLinkerRuleListDialog : BaseDialog() {

   /**
    * Set only by showFloatBar; tells onDismiss that the dialog closed because the float bar took
    * over.
    */
   private var isJump : Boolean = false

   companion object{

      /**
       * Shared by all instances; each init call replaces it, and showFloatBar hands it on to
       * openAutoClick.
       */
      private var listener: BoxFloatViewListener? = null

      fun init(listener: BoxFloatViewListener) : GmSpaceLinkerRuleListDialog{
         this.listener = listener
         return GmSpaceLinkerRuleListDialog()
      }
   }

   /**
    * Resolved on first read, which happens in initView at the setConfig call, so it needs the
    * activity at that point.
    */
   private val config : GmSpaceLinkerConfig by lazy { RuleConfigManager.peekNotNullAndPullConfig(activity) }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      if (!isJump){
         listener?.showBoxFloatView()
      }
   }

   override fun inflateViewRes(): String {
      return "gamehelper_autoclick_list_dialog"
   }

   override fun initView() {
      // The brand image is replaced only when viewConfig supplies an icon file; otherwise the
      // layout's own image stays.
      if (App.viewConfig != null && App.viewConfig.clicksTitleIcon != null){
         (Ext.view("gamehelper_autoclick_brand", view) as ImageView).setImageBitmap(BitmapFactory.decodeFile(App.viewConfig.clicksTitleIcon!!.path))
      }

      val list = GmSpaceRuleSpUtils.getRule()
      val adapter = RecordItemAdapter(activity, list)
      val rv_record = Ext.view("rv_record", view) as RecyclerView
      val img_empty = Ext.view("img_empty", view) as ImageView
      val tv_text = Ext.view("tv_text", view) as TextView

      Ext.view("guide", view).setOnClickListener(object : OnClickListener{
         override fun onClick(v: View?) {
            GmGuideDialog().show(activity.fragmentManager, "guide")
         }
      })

      Ext.setOnclick(Ext.view("create", view)) {
         config.setSaved(false)
         showFloatBar()
      }

      if (!list.isEmpty()){
         img_empty.visibility = View.GONE
         tv_text.visibility = View.GONE
         rv_record.visibility = View.VISIBLE
         adapter.data = list
      }else{
         img_empty.visibility = View.VISIBLE
         tv_text.visibility = View.VISIBLE
         rv_record.visibility = View.GONE
      }

      rv_record.setLayoutManager(LinearLayoutManager(mContext))
      rv_record.setAdapter(adapter)
      adapter.setConfig(config)
      // The adapter reports list changes through updateUi, which applies the same empty-or-list
      // visibility rule as the initial check above.
      adapter.setCallBack(object : ICallBack {
         override fun updateUi(ruleList: ArrayList<RecordList>) {
            if (!ruleList.isEmpty()){
               img_empty.visibility = View.GONE
               tv_text.visibility = View.GONE
               rv_record.visibility = View.VISIBLE
            }else{
               img_empty.visibility = View.VISIBLE
               tv_text.visibility = View.VISIBLE
               rv_record.visibility = View.GONE
            }
         }

         override fun restoreRule(updateConfig: GmSpaceLinkerConfig) {
            showFloatBar()
         }
      })
   }

   // Opens the auto-click float bar and closes this dialog without restoring the box float view
   fun showFloatBar(){
      // Must be set before dismissing, because onDismiss reads it to decide whether to reshow the
      // box float view.
      isJump = true
      GmFeatureManager.openAutoClick(activity, listener)
      dismissAllowingStateLoss()
   }
}
