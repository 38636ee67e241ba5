/*
 * Pairs an image id and a transaction id with optional bitmap bytes. The from function copies the
 * three values out of any ValueProvider.
 */
package com.welnemex.android.transaction.model

/**
 * This is not a data class, so equals compares references.
 */
class TransactionImage(
        val welnemexId: String,
        val transactionId: TransactionId,
        val bitmapData: ByteArray?) {

    interface ValueProvider {
        val welnemexId: String
        val transactionId: TransactionId
        val bitmapData: ByteArray?
    }

    /**
     * Returns false for both a null array and a zero-length array, so empty bytes count as no
     * image.
     */
    fun hasData(): Boolean = bitmapData != null && bitmapData.size != 0

    companion object {
        @JvmStatic
        fun from(valueProvider: ValueProvider): TransactionImage = TransactionImage(
                valueProvider.welnemexId,
                valueProvider.transactionId,
                valueProvider.bitmapData
        )
    }
}
