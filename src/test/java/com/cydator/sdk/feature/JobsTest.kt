/*
 * Robolectric tests that drive the rule list dialog, the float bar and stored rules through their
 * views, finding each view by resource name as the code does. The activity is also set as
 * App.context so that lookups and preferences work, and config, points and boxShown observe what
 * the code under test changed.
 */
package com.cydator.sdk.feature

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.*
import android.widget.*
import com.cydator.sdk.common.base.App
import com.cydator.sdk.common.base.inerface.BoxFloatViewListener
import com.cydator.sdk.feature.adapter.BaseBindingAdapter
import com.cydator.sdk.feature.dialog.GmSpaceLinkerRuleListDialog
import com.cydator.sdk.feature.ext.Ext
import com.cydator.sdk.feature.model.RecordBean
import com.cydator.sdk.feature.utils.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class JobsTest : BoxFloatViewListener {
   private val activity = Robolectric.setupActivity(android.app.Activity::class.java).also { App.context = it }
   private val root get() = activity.window.decorView as ViewGroup
   // Read through getters so the per-activity config is seen, and a points list replaced by a
   // restore is picked up.
   private val config get() = RuleConfigManager.peekNotNullAndPullConfig(activity)
   private val points get() = config.recordBeanList
   // Counts calls to showBoxFloatView, which this class implements.
   private var boxShown = 0

   override fun showBoxFloatView() { boxShown++ }

   private fun v(name: String, view: View? = root) = Ext.view(name, view)
   // Idling the main looper runs posted work such as pending fragment transactions, so views in a
   // newly shown dialog can be found.
   private fun click(name: String, view: View? = root) { v(name, view).performClick(); ShadowLooper.idleMainLooper() }
   private fun text(name: String, view: View? = root) = (v(name, view) as TextView).text.toString()
   private fun type(text: String) = (v("et_input", dialog()) as EditText).setText(text)
   private fun dialog(tag: String = "GmSpaceLinkerRuleSaveDialog") = activity.fragmentManager.findFragmentByTag(tag)?.view
   private fun save(name: String, vararg points: RecordBean) = GmSpaceRuleSpUtils.saveRule(name, arrayListOf(*points))
   private fun names() = GmSpaceRuleSpUtils.getRule().map { it.name }
   private fun openList() = GmSpaceLinkerRuleListDialog.init(this).also { it.show(activity.fragmentManager, "list"); ShadowLooper.idleMainLooper() }
   // Measuring and laying out makes the RecyclerView create its row views, so getChildAt works.
   private fun rows(list: GmSpaceLinkerRuleListDialog) = (v("rv_record", list.view) as RecyclerView).apply { measure(0, 0); layout(0, 0, 500, 900) }
   // Markers are added last to the decor view, so its last child is the newest one.
   private fun lastMarker() = root.getChildAt(root.childCount - 1) as TextView

   @Test fun ruleList() {
      val empty = openList()
      // 0 is VISIBLE and 8 is GONE: an empty list shows the placeholder and hides the rows.
      assertEquals(listOf(0, 0, 8), listOf("img_empty", "tv_text", "rv_record").map { v(it, empty.view).visibility })
      val icon = java.io.File.createTempFile("icon", null)
      // A 2 by 2 PNG on disk serves as the title icon, checked below as a BitmapDrawable.
      Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, icon.outputStream())
      App.viewConfig = App.ViewConfig().apply { clicksTitleIcon = icon }
      save("a"); save("b")
      val list = openList()
      assertEquals(listOf("a", "b"), (0..1).map { text("record_name", rows(list).getChildAt(it)) })
      assertTrue((v("gamehelper_autoclick_brand", list.view) as ImageView).drawable is BitmapDrawable)
   }

   @Test fun guide() {
      click("guide", openList().view)
      assertNotNull(dialog("guide"))
   }

   @Test fun create() {
      config.setSaved(true)
      val list = openList()
      click("create", list.view)
      // Create is expected to clear the saved flag and dismiss the list without calling the
      // listener; v throws if the float bar is missing.
      assertTrue(!config.isSaved() && !list.isAdded && boxShown == 0)
      v("float_bar")
      openList().dismiss()
      ShadowLooper.idleMainLooper()
      // Dismissing a list on its own is expected to call showBoxFloatView once.
      assertEquals(1, boxShown)
   }

   @Test fun restore() {
      save("a"); save("b", RecordBean(3, 10f, 20f, 2000))
      rows(openList()).getChildAt(1).performClick()
      // Tapping the second row loads its single 2000 ms point and shows marker 1 at x 10.
      assertTrue(points.single().time == 2000L && lastMarker().text == "1" && lastMarker().x == 10f)
   }

   @Test fun rename() {
      save("a")
      val list = openList()
      click("record_rename", rows(list))
      assertEquals(listOf("修改方案名称", "a"), listOf(text("et_tip", dialog()), text("et_input", dialog())))
      type("b")
      click("save_ok", dialog())
      assertEquals(listOf("b", "b"), names() + text("record_name", rows(list)))
   }

   @Test fun delete() {
      save("a"); save("b")
      val list = openList()
      click("record_delete", rows(list))
      // After a is deleted from the two rules, storage and the remaining row both hold b.
      assertEquals(listOf("b", "b"), names() + text("record_name", rows(list)))
      click("record_delete", rows(list))
      assertEquals(0, v("img_empty", list.view).visibility)
   }

   @Test fun saveScript() {
      points.add(RecordBean(3, 1f, 2f, 1000))
      click("create", openList().view)
      click("float_save")
      assertEquals("请填写脚本名称", text("et_tip", dialog()))
      // Masking with 15 keeps the soft input state bits; 4 is the visible state set in
      // GmSpaceBaseDialogFragment.onStart.
      assertEquals(4, (dialog()!!.rootView.layoutParams as WindowManager.LayoutParams).softInputMode and 15)
      click("save_ok", dialog())
      // An empty name is expected to give a toast and keep the dialog open.
      assertEquals("请输入脚本名称", ShadowToast.getTextOfLatestToast())
      type("abc")
      assertEquals("3/10", text("et_count", dialog()))
      click("save_ok", dialog())
      ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
      val rule = GmSpaceRuleSpUtils.getRule().single()
      assertTrue(rule.name == "abc" && rule.recordBeanList.single().time == 1000L && config.isSaved() && dialog() == null)
   }

   @Test fun longPress() {
      click("create", openList().view)
      fun press() = dialog("long_press")
      click("float_long_press")
      (v("seek_bar", press()) as SeekBar).progress = 5
      assertEquals("5秒", text("seek_show", press()))
      click("seek_ok", press())
      // Progress 5 becomes a type 3 point of 5000 ms with marker 1.
      assertTrue(points.single().type == 3 && points.single().time == 5000L && lastMarker().text == "1")
      click("float_long_press")
      click("seek_cancel", press())
      assertEquals(1, points.size)
   }

   @Test fun closeBar() {
      points.add(RecordBean(3, 1f, 2f, 1000))
      val children = root.childCount
      click("create", openList().view)
      click("float_close")
      // Closing removes the bar and the single marker, which restores the child count, and calls
      // the listener once.
      assertTrue(root.childCount == children && boxShown == 1)
   }

   @Test fun rowClicks() {
      save("a"); save("b")
      val list = openList()
      var pressed = -1
      (rows(list).adapter as BaseBindingAdapter<*>).apply {
         setOnItemLongClickListener(object : BaseBindingAdapter.OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) { pressed = position }
         })
         notifyDataSetChanged()
      }
      rows(list).getChildAt(1).performLongClick()
      // The long click on the second row reports position 1.
      assertEquals(1, pressed)
   }
}
