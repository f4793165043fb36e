package com.cydator.sdk.feature.model

/** type 3 is a long press; time in ms */
class RecordBean(var type: Int, var x: Float, var y: Float, var time: Long)
