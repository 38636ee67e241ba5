package com.welnemex.android.document.network

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.user.model.UserId

import java.io.File
import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

interface DocumentNetworkService {
    /**
     * Error has no fields, so callers cannot tell failure causes apart. Every failure arrives as
     * this one value.
     */
    object Error

    /**
     * accountIds is a Set, so duplicate ids cannot be passed. startDate may be null.
     */
    suspend fun getDocuments(
        userId: UserId,
        startDate: LocalDate,
        accountIds: Set<AccountId>
    ): Either<Error, Set<Document>>

    /**
     * Downloads the contents of a [Document] and stores them in the file at [destinationFile],
     * reporting progress as a [DownloadDocumentProgressStatus]
     */
    fun downloadDocument(userId: UserId, documentId: DocumentId, destinationFile: File): Flow<Either<Error, DownloadDocumentProgressStatus>>
}
