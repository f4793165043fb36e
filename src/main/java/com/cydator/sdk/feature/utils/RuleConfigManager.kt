/*
 * Gives each activity one shared config, created on its first request; weak keys let an entry go
 * once its activity is collected.
 */
package com.cydator.sdk.feature.utils

import android.app.Activity
import com.cydator.sdk.feature.model.GmSpaceLinkerConfig
import java.util.WeakHashMap

object RuleConfigManager {

   private val configs = WeakHashMap<Activity, GmSpaceLinkerConfig>()

   fun peekNotNullAndPullConfig(activity: Activity): GmSpaceLinkerConfig =
      configs.getOrPut(activity) { GmSpaceLinkerConfig() }
}
