/*
 * Adapter callbacks for a changed rule list or a config restored from a rule.
 */
package com.cydator.sdk.feature.listener

import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import com.cydator.sdk.feature.model.RecordList

interface ICallBack {
   fun updateUi(ruleList: ArrayList<RecordList>)

   fun restoreRule(updateConfig: GmSpaceLinkerConfig)
}
