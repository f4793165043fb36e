/*
 * After each edit, shows the length over the limit of the text's first LengthFilter, e.g. 3/10 for
 * three characters with a limit of 10; first() throws if the text has no LengthFilter.
 */
package com.cydator.sdk.feature.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView

class RecordNameTextWatcher(private val tv: TextView) : TextWatcher {

   override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

   override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

   override fun afterTextChanged(s: Editable) {
      val max = s.filters.filterIsInstance<InputFilter.LengthFilter>().first().max
      tv.text = "${s.length}/$max"
   }
}
