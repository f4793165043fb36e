/*
 * Looks up layouts and view ids by name in App.context's package, finds views, sets click handlers
 * and shows short toasts; App.context must be set first.
 */
package com.cydator.sdk.feature.ext

import android.content.Context
import android.view.View
import android.widget.Toast
import com.cydator.sdk.common.base.App

object Ext {

   val resource = Resource()

   class Resource {
      fun getLayoutId(name: String) = getIdentifier(name, "layout")

      fun getId(name: String) = getIdentifier(name, "id")

      private fun getIdentifier(name: String, type: String) =
         App.context.resources.getIdentifier(name, type, App.context.packageName)
   }

   /**
    * Throws if root is null or no view has an id with that name.
    */
   fun view(name: String, root: View?): View = root!!.findViewById<View>(resource.getId(name))!!

   fun setOnclick(view: View, onClick: () -> Unit) = view.setOnClickListener { onClick() }

   fun toast(text: String, context: Context?) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
