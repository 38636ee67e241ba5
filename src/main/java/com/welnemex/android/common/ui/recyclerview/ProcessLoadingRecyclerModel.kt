/*
 * Loading row whose label text comes from a string resource ID. Epoxy inflates
 * view_process_loading, the holder finds the label, and bind writes the text.
 */
package com.welnemex.android.common.ui.recyclerview

import com.welnemex.android.common.ui.R

data class ProcessLoadingRecyclerModel(
  val progressLabelText: Int
) : RecyclerModel<ProcessLoadingHolder>() {

  override fun getDefaultLayout(): Int = R.layout.view_process_loading

  override fun bind(holder: ProcessLoadingHolder) {
    super.bind(holder)
    // The Int overload of setText treats the value as a resource ID, not as text.
    holder.progressLabel.setText(progressLabelText)
  }

  override fun createNewHolder(): ProcessLoadingHolder = ProcessLoadingHolder()
}
