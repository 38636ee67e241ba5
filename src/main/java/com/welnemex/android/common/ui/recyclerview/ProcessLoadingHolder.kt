/*
 * Holder for a loading row. It looks up the progress label once, when Epoxy hands it the row view,
 * so the model can set its text.
 */
package com.welnemex.android.common.ui.recyclerview

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.R

class ProcessLoadingHolder : RecyclerHolder() {
  lateinit var progressLabel: TextView

  override fun bindView(itemView: View) {
    progressLabel = itemView.findViewById(R.id.loading_progress_label)
  }
}
