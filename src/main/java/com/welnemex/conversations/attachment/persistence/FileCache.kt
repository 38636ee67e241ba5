/*
 * Declares file storage keyed by a unique id plus a filename. Files can be copied from a URI,
 * written from bytes, looked up, deleted or cleared, and failures come back as Either left values.
 */
package com.welnemex.conversations.attachment.persistence

import arrow.core.Either
import java.io.File

interface FileCache {
    fun save(uniqueId: String, filename: String, fileUri: String): Either<UnableToCopyFile, SavedFile>

    fun saveTemporaryFile(uniqueId: String, filename: String, byteArray: ByteArray): Either<UnableToCopyFile, SavedFile>
    fun destinationFile(uniqueId: String, filename: String): File
    fun get(uniqueId: String, filename: String): Either<FileNotFound, File>
    fun delete(uniqueId: String, filename: String): Either<UnableToDeleteFile, Unit>
    fun clear()
}
