/*
 * Gathers a transaction's images in two lists: new images are kept whole, and existing ones keep
 * only their welnemexId. Both getters return the live mutable lists typed as read-only, so later
 * adds show through to earlier callers.
 */
package com.welnemex.android.transaction.model

class TransactionImages {
    private val newImages = mutableListOf<TransactionImage>()
    private val existingImageIds = mutableListOf<String>()

    /**
     * Only the welnemexId is kept, and the image bytes are dropped.
     */
    fun addExistingImage(image: TransactionImage) {
        existingImageIds.add(image.welnemexId)
    }

    fun addNewImage(image: TransactionImage) {
        newImages.add(image)
    }

    fun getExistingUserImages(): List<String> = existingImageIds

    fun getNewUserImages(): List<TransactionImage> = newImages

    fun hasNewUserImages(): Boolean = newImages.size > 0
}
