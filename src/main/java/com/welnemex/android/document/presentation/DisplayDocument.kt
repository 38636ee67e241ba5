/*
 * Bundles a document with an optional account label and download status into one value-equality
 * data class for presentation.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.document.model.Document
import com.welnemex.android.document.network.DownloadDocumentProgressStatus

data class DisplayDocument(
    val document: Document,
    val accountLabel: String?,
    val downloadStatus: DownloadDocumentProgressStatus?
)
