/*
 * Wraps an EditText so list rows can swap their text callbacks. The single watcher is attached at
 * construction and reads the three listener properties at each event. A rebound row can replace or
 * clear them without adding another watcher, and a null listener simply ignores that event.
 */
package com.welnemex.android.common.ui.recyclerview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class RecyclableEditText(val editText: EditText) {

  init {
    editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(s, start, before, count)
      }

      override fun afterTextChanged(s: Editable) {
        // The Editable is turned into a String before it is handed on, so listeners get a snapshot
        // of the text.
        afterTextChangedListener?.invoke(s.toString())
      }
    })
  }

  var beforeTextChangedListener: ((CharSequence, Int, Int, Int) -> Unit)? = null
  var onTextChangedListener: ((CharSequence, Int, Int, Int) -> Unit)? = null
  var afterTextChangedListener: ((String) -> Unit)? = null
}
