/*
 * Builds the transaction's image strip: one provider tile summarizing the provider images, one
 * tile per user image, and a trailing add-image tile. The two image lists and the pending flag are
 * the state that createModels reads on each build. The click callbacks passed at construction go
 * straight to the tiles.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.UserImage

class TransactionDetailsImagesController(
    private val providerClickListener: () -> Unit,
    private val userImageClickListener: (UserImage) -> Unit,
    private val addImageClickListener: () -> Unit
) : RecyclerController() {

    var providerImages: List<ProviderImage> by RebuildProperty(emptyList())

    var userImages: List<UserImage> by RebuildProperty(emptyList())

    var isPending: Boolean by RebuildProperty(false)

    override fun createModels(): List<RecyclerModel<*>> {
        // Only the provider image count reaches the tile, not the images themselves.
        val providerImageModel = TransactionProviderImageRecyclerModel(providerImages.size, providerClickListener).id(PROVIDER_IMAGE_DOMAIN)

        val userImageModels = userImages.map { image ->
            TransactionUserImageRecyclerModel(image, userImageClickListener).id(USER_IMAGE_DOMAIN, image.id.id)
        }

        val addImageModel = TransactionAddImageRecyclerModel(addImageClickListener).id(ADD_ITEM_DOMAIN)

        // Example: with no provider images and two user images, the strip shows two user tiles
        // plus the add tile when not pending. With both lists empty, even the add tile is hidden.
        return listOfNotNull(
            if (providerImages.isNotEmpty()) providerImageModel else null,
            *userImageModels.toTypedArray(),
            if (providerImages.isNotEmpty() || userImages.isNotEmpty()) {
                // A pending transaction never offers the add tile.
                if (!isPending) addImageModel else null
            } else null
        )
    }

    companion object {
        private const val PROVIDER_IMAGE_DOMAIN = "PROVIDER_IMAGE"
        private const val USER_IMAGE_DOMAIN = "USER_IMAGE"
        private const val ADD_ITEM_DOMAIN = "ADD_IMAGE"
    }
}
