/*
 * Stores all rules as one JSON list under a single key in private shared preferences; each change
 * reads the whole list, edits it and writes it back.
 */
package com.cydator.sdk.feature.utils

import android.content.Context
import com.cydator.sdk.common.base.App
import com.cydator.sdk.feature.model.RecordBean
import com.cydator.sdk.feature.model.RecordList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

object GmSpaceRuleSpUtils {

   private val sp get() = App.context.getSharedPreferences("gm_space_rule", Context.MODE_PRIVATE)

   /**
    * With nothing stored, Gson returns null for the null string and an empty list is used.
    */
   fun getRule(): ArrayList<RecordList> =
      Gson().fromJson(sp.getString("rules", null), object : TypeToken<ArrayList<RecordList>>() {}.type) ?: ArrayList()

   private fun putRule(list: List<RecordList>) {
      sp.edit().putString("rules", Gson().toJson(list)).apply()
   }

   fun saveRule(name: String, recordBeanList: ArrayList<RecordBean>): RecordList {
      // Gets a random UUID id and its own copy of the points.
      val rule = RecordList(UUID.randomUUID().toString(), name, ArrayList(recordBeanList))
      putRule(getRule() + rule)
      return rule
   }

   fun updateName(id: String, name: String): Boolean {
      val list = getRule()
      // An unknown id returns false and writes nothing.
      val rule = list.find { it.id == id } ?: return false
      rule.name = name
      putRule(list)
      return true
   }

   fun deleteRule(id: String) {
      putRule(getRule().filter { it.id != id })
   }
}
