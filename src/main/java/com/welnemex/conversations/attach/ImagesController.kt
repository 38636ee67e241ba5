/*
 * Maps each item of the attachment image state to a list model, in order: the camera row or a
 * gallery thumbnail, with taps forwarded to the constructor's callbacks.
 */
package com.welnemex.conversations.attach

import android.net.Uri
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel

class ImagesController(
  private val cameraClickListener: () -> Unit,
  private val imagesClickListener: (uri: Uri) -> Unit
) : RecyclerController() {

  var data by RebuildProperty(AttachImageViewState())

  override fun createModels(): List<RecyclerModel<*>> = data.items.map { item ->
    when (item) {
      AttachImageItem.CameraGallery ->
        CameraRecyclerModel(cameraClickListener).id(CAMERA_ID)
      is AttachImageItem.GalleryImage ->
        GalleryImageRecyclerModel(
          uri = item.uri,
          isSelected = data.selectedItems.containsKey(item.uri.toString()),
          clickListener = { imagesClickListener(item.uri) }
        ).id(item.uri.toString())
    }
  }

  private companion object {
    @Deprecated("expensive hashCode")
    const val CAMERA_ID = "camera"
  }
}
