/*
 * Callback that GmFeatureManager runs after the float bar and its markers are removed.
 */
package com.cydator.sdk.common.base.inerface

interface BoxFloatViewListener {
   fun showBoxFloatView()
}
