/*
 * Holds the checkbox and label of one account row. bindView looks both up by id, and this must
 * happen before a model writes to them.
 */
package com.welnemex.grip.widget.deposit

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DepositSignUpAccountHolder : RecyclerHolder() {
  lateinit var checkBox: AppCompatCheckBox

  lateinit var textView: TextView

  override fun bindView(itemView: View) {
    checkBox = itemView.findViewById(R.id.deposit_signup_checkbox)
    textView = itemView.findViewById(R.id.deposit_signup_text)
  }
}
