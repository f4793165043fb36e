/*
 * Save dialog callbacks; both do nothing by default, so callers override only what they need.
 */
package com.cydator.sdk.feature.listener

import com.cydator.sdk.feature.model.RecordList

interface GmSpaceLinkerRuleSaveListener {
   fun onSave(rule: RecordList) {}

   fun onUpdate(updated: Boolean, name: String) {}
}
