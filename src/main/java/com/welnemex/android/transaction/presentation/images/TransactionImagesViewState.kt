/*
 * Immutable screen snapshot. The count and bottom-sheet visibility come from allImages, not the
 * filtered displayImages.
 */
package com.welnemex.android.transaction.presentation.images

data class TransactionImagesViewState(
    val query: String,
    val selectedImage: ListImage?,
    val side: Side?,
    val allImages: List<ListImage>,
    val displayImages: List<ListImage>,
) {
    val totalImageCount = allImages.size

    val showBottomSheet = allImages.isNotEmpty()
}
