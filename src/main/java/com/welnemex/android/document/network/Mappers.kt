/*
 * Converts network document models to the domain Document, wrapping raw ids in DocumentId and
 * AccountId and mapping the type and date. Lists are collapsed to sets, so repeated account ids
 * merge.
 */
package com.welnemex.android.document.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.utils.datetime.toLocalDate

fun NetworkDocument.toDomain(): Document =
    Document(
        DocumentId(documentId),
        (accountIds.map { AccountId(it) }).toSet(),
        documentType.toDocumentType(),
        documentTitle,
        description,
        date.toLocalDate(),
        documentFilename
    )

fun NetworkDocumentsResponse.toDomain(): Set<Document> =
    documents.map(NetworkDocument::toDomain).toSet()
