/*
 * Maps a network document type string to DocumentType. "other" and any unrecognised value both
 * become OTHER.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentType

internal fun String.toDocumentType(): DocumentType =
    when (this) {
        "statement" -> DocumentType.STATEMENT
        "notice" -> DocumentType.NOTICE
        "tax" -> DocumentType.TAX
        "other" -> DocumentType.OTHER
        else -> DocumentType.OTHER
    }
