package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.network.RequestUtil
import com.welnemex.android.transaction.model.TransactionImage
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Images without bitmap data are skipped
fun List<TransactionImage>.toNetwork(): List<MultipartBody.Part> {
    return mapNotNull { transactionImage -> getImagePart(transactionImage) }
}

/**
 * The image's welnemexId is used as the form field name. The part carries no filename.
 */
private fun getImagePart(image: TransactionImage): MultipartBody.Part? {
    val data: ByteArray = image.bitmapData ?: return null
    val body: RequestBody = RequestUtil.createPNGBody(data)
    return MultipartBody.Part.createFormData(image.welnemexId, null, body)
}
