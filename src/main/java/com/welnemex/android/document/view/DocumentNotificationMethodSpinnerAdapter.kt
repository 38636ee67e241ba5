/*
 * Adapts a list of notification settings for a spinner, showing each one as a single line of text
 * in both the closed view and the drop-down. setNotificationMethods replaces the whole list and
 * refreshes the spinner, and both view methods fill their rows through populateRow, which picks
 * the text by the setting's subtype.
 */
package com.welnemex.android.document.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnemex.android.common.ui.widget.BaseArrayAdapter
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.utils.StringUtil

class DocumentNotificationMethodSpinnerAdapter(context: Context) : BaseArrayAdapter<DocumentsNotificationSettings>(context, -1, mutableListOf()) {

  fun setNotificationMethods(notificationMethods: List<DocumentsNotificationSettings>) {
    clear()
    addAll(notificationMethods)
    notifyDataSetChanged()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getInflatedView<View>(convertView, R.layout.document_notification_method_row, parent).also { view ->
      populateRow(view, position)
    }
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getInflatedView<View>(convertView, R.layout.document_notification_method_drop_down, parent).also { view ->
      populateRow(view, position)
    }
  }

  private fun populateRow(view: View, position: Int) {
    val text = view.findViewById<TextView>(R.id.text)
    // Phone numbers are formatted as US numbers, emails are shown as they are, NoNotify shows a
    // fixed string, and any other subtype falls back to a not-available string.
    text.text = when(val notificationMethod = getItem(position)) {
      is DocumentsNotificationSettings.Phone -> StringUtil.formatUSPhoneNumber(notificationMethod.phone)
      is DocumentsNotificationSettings.Email -> notificationMethod.email
      is DocumentsNotificationSettings.NoNotify -> context.getString(R.string.do_not_notify)
      else -> text.context.getString(R.string.not_available)
    }
  }
}
