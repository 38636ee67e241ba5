/*
 * Converts between a raw string id and the ExternalTransferAccountId wrapper, in both directions.
 */
package com.welnemex.android.externaltransferaccount.verified.network.mapper

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

fun String.toExternalTransferAccountId(): ExternalTransferAccountId = ExternalTransferAccountId(this)
fun ExternalTransferAccountId.toNetwork(): String = id
