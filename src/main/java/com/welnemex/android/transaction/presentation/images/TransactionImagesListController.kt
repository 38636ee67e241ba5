/*
 * Builds the rows of a selectable image list. Each image becomes a row keyed by its list title,
 * marked selected when it equals selectedItem, and a click on it passes that image to
 * clickListener. With no images, a single empty-state row is shown instead.
 */
package com.welnemex.android.transaction.presentation.images

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.transaction.R

class TransactionImagesListController(
    private val clickListener: (ListImage) -> Unit
) : RecyclerController() {

    companion object {
        private const val EMPTY = "EMPTY"
    }

    var selectedItem by RebuildProperty<ListImage?>(null)

    var images by RebuildProperty(emptyList<ListImage>())

    override fun createModels(): List<RecyclerModel<*>> {
        return if (images.isNotEmpty()) {
            images.map { listImage ->
                TransactionImageListModel(
                    icon = listImage.icon,
                    title = listImage.listTitle,
                    amount = listImage.amount,
                    isSelected = (listImage == selectedItem)
                ) { clickListener(listImage) }.id(listImage.listTitle)
            }
        } else {
            // An empty list still gets exactly one row, with a fixed id, so the empty state is a
            // real row rather than a blank list.
            listOf(
                SingleViewEpoxyModel(R.layout.row_transaction_image_empty)
                    .id(EMPTY)
            )
        }
    }
}
