/*
 * Reports a document download as either a progress value or completion.
 */
package com.welnemex.android.document.network

sealed class DownloadDocumentProgressStatus  {
    data class Progress(
        val progress: Float
    ) : DownloadDocumentProgressStatus()

    object Complete : DownloadDocumentProgressStatus()
}
