/*
 * Points being edited in a session, plus whether they have been saved as a rule.
 */
package com.cydator.sdk.feature.model

class GmSpaceLinkerConfig {

   var recordBeanList = ArrayList<RecordBean>()

   private var saved = false

   fun setSaved(saved: Boolean) { this.saved = saved }

   fun isSaved() = saved
}
