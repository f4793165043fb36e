/*
 * Lists saved rules with a rename and a delete button on each row, and a row tap copies that
 * rule's points into the current config and hands that config to the callback. Each change
 * replaces data, redraws the rows and sends a copy of the list to the callback so the host can
 * update its own view.
 */
package com.cydator.sdk.feature.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydator.sdk.feature.dialog.GmSpaceLinkerRuleSaveDialog
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.listener.GmSpaceLinkerRuleSaveListener
import com.cydator.sdk.feature.listener.ICallBack
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import com.cydator.sdk.feature.model.RecordList
import com.cydator.sdk.feature.utils.GmSpaceRuleSpUtils

class RecordItemAdapter(private val activity: Activity, list: List<RecordList>) : BaseBindingAdapter<RecordList>(list) {

   /**
    * Stays a fresh config until setConfig runs; a row tap writes into whichever config is set at
    * that moment.
    */
   private var config = GmSpaceLinkerConfig()

   private var callBack: ICallBack? = null

   init {
      setOnItemClickListener(object : OnItemClickListener {
         override fun onItemClick(view: View, position: Int) {
            // Copied, so later edits to the config's points leave the rule's own list unchanged.
            config.recordBeanList = ArrayList(data[position].recordBeanList)
            callBack?.restoreRule(config)
         }
      })
   }

   fun setConfig(config: GmSpaceLinkerConfig) { this.config = config }

   fun setCallBack(callBack: ICallBack) { this.callBack = callBack }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      BindingHolder(LayoutInflater.from(activity).inflate(Ext.resource.getLayoutId("gamehelper_record_item"), parent, false))

   override fun onBindViewHolder(holder: BindingHolder, item: RecordList, position: Int) {
      (Ext.view("record_name", holder.view) as TextView).text = item.name
      Ext.setOnclick(Ext.view("record_rename", holder.view)) {
         GmSpaceLinkerRuleSaveDialog.init(activity.fragmentManager, config, item.id, item.name, object : GmSpaceLinkerRuleSaveListener {
            override fun onUpdate(updated: Boolean, name: String) {
               item.name = name
               // The same list is passed again so the renamed row is redrawn and the callback sees
               // the new name.
               refresh(data)
            }
         }).show()
      }
      Ext.setOnclick(Ext.view("record_delete", holder.view)) {
         GmSpaceRuleSpUtils.deleteRule(item.id)
         // Storage is updated by id first; data - item then yields a new list without that row.
         refresh(data - item)
      }
   }

   private fun refresh(list: List<RecordList>) {
      data = list
      notifyDataSetChanged()
      callBack?.updateUi(ArrayList(list))
   }
}
