/*
 * A saved rule: an id, a display name and its recorded points.
 */
package com.cydator.sdk.feature.model

class RecordList(var id: String, var name: String, var recordBeanList: ArrayList<RecordBean>)
