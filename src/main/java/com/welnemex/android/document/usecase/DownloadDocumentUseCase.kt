/*
 * Starts a download of one document for the current user and exposes its progress or errors as a
 * flow. The network service gets the user id, the document id and a destination file chosen by the
 * file cache.
 */
package com.welnemex.android.document.usecase

import arrow.core.Either

import com.welnemex.android.document.model.Document
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.user.persistence.UserDao

import kotlinx.coroutines.flow.Flow

class DownloadDocumentUseCase(
    private val userDao: UserDao,
    private val networkService: DocumentNetworkService,
    private val fileCache: DocumentFileCache,
) {
    /**
     * Not suspending: the user id and destination file are resolved when run is called, before the
     * returned flow is collected.
     */
    fun run(
        document: Document
    ): Flow<Either<DocumentNetworkService.Error, DownloadDocumentProgressStatus>> = userDao.readCurrentUserId()
        .let {
            networkService.downloadDocument(
                userId = it,
                documentId = document.id,
                destinationFile = fileCache.destinationFile(document)
            )
        }
}
