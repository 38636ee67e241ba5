/*
 * Supplies the camera row of the attachment image list; binding wires taps on the row's camera
 * view to the listener passed in.
 */
package com.welnemex.conversations.attach

import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.databinding.AttachmentImageSheetCameraRowBinding

internal data class CameraRecyclerModel(
  private val cameraClickListener: () -> Unit
) : ViewBindingRecyclerModel<AttachmentImageSheetCameraRowBinding>(AttachmentImageSheetCameraRowBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<AttachmentImageSheetCameraRowBinding>) {
    // Each bind replaces any listener set earlier.
    holder.views.camera.setOnClickListener { cameraClickListener() }
  }
}
