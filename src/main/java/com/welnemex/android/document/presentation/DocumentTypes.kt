/*
 * Extensions that give each DocumentType a sort rank and singular and plural display strings built
 * from resources.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentType

/**
 * Statements rank first and other last, so sorting by this puts TAX (1) before NOTICE (2); each
 * new enum value needs a branch here.
 */
internal fun DocumentType.sortOrder() = when(this) {
    DocumentType.STATEMENT -> 0
    DocumentType.TAX -> 1
    DocumentType.NOTICE -> 2
    DocumentType.OTHER -> 3
}

internal fun DocumentType.singularDisplayString() = StringProvider.stringProviderForResource(
    when(this) {
        DocumentType.STATEMENT -> R.string.statement
        DocumentType.TAX -> R.string.tax
        DocumentType.NOTICE -> R.string.notice
        DocumentType.OTHER -> R.string.other
    }
)

internal fun DocumentType.pluralDisplayString() = StringProvider.stringProviderForResource(
    when(this) {
        DocumentType.STATEMENT -> R.string.statements
        DocumentType.TAX -> R.string.taxes
        DocumentType.NOTICE -> R.string.notices
        // OTHER uses the same resource for singular and plural.
        DocumentType.OTHER -> R.string.other
    }
)
