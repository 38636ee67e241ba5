/*
 * Attachment file cache in app-private storage, where every file is named
 * userId-uniqueId-filename. Because of that naming, get, delete and destinationFile all resolve
 * the same path that save wrote. save copies from a content URI into the attachments directory,
 * and saveTemporaryFile writes a byte array into the temp directory. Both go through
 * createOrOverwriteFile and turn any thrown error into UnableToCopyFile. clear removes only the
 * current user's attachments by their name prefix.
 */
package com.welnemex.conversations.di

import android.content.Context
import android.net.Uri
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.attachment.persistence.FileNotFound
import com.welnemex.conversations.attachment.persistence.SavedFile
import com.welnemex.conversations.attachment.persistence.UnableToCopyFile
import com.welnemex.conversations.attachment.persistence.UnableToDeleteFile
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserRepository
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AndroidFileCache(
    private val context: Context,
    private val userRepository: UserRepository
) : FileCache {

    /**
     * Read from the repository on first use and then cached for the lifetime of this instance.
     */
    private val userId: UserId by lazy {
        userRepository.getCurrentUserIdSync()
    }

    override fun get(uniqueId: String, filename: String): Either<FileNotFound, File> {
        val file = getInternalFile(uniqueId, filename, attachmentDirectory())
        // Only existence decides the result; the file is not opened or read.
        return if (file.exists()) file.right()
        else FileNotFound.left()
    }

    override fun save(uniqueId: String, filename: String, fileUri: String): Either<UnableToCopyFile, SavedFile> {

        val uri = Uri.parse(fileUri)

        // A null stream from openInputStream throws at the !! and, like any I/O error, becomes
        // UnableToCopyFile.
        return Either.catch {

            val file = createOrOverwriteFile(
                uniqueId,
                filename,
                context.contentResolver.openInputStream(uri)!!,
                attachmentDirectory()
            )

            SavedFile(file, filename)

        }.mapLeft { UnableToCopyFile }
    }

    override fun delete(uniqueId: String, filename: String): Either<UnableToDeleteFile, Unit> {
        val file = getInternalFile(uniqueId, filename, attachmentDirectory())
        // The boolean from delete is ignored; success is judged by checking afterwards that the
        // file is gone, so deleting a file that never existed also yields Unit.
        file.delete()

        return if (!file.exists()) {
            Unit.right()
        } else {
            UnableToDeleteFile.left()
        }
    }

    override fun clear() {
        attachmentDirectory().listFiles()?.forEach {
            // Example: for user id 42, only names starting with "42-" are removed, and the
            // trailing dash keeps user 4's prefix "4-" from matching them. The temp directory is
            // not touched, and a null listing removes nothing.
            if (it.name.startsWith("${userId.id}-")) {
                it.delete()
            }
        }
    }

    override fun destinationFile(uniqueId: String, filename: String): File {
        return getInternalFile(uniqueId, filename, attachmentDirectory())
    }

    override fun saveTemporaryFile(
        uniqueId: String,
        filename: String,
        byteArray: ByteArray
    ): Either<UnableToCopyFile, SavedFile> {

        return Either.catch {

            val file = createOrOverwriteFile(
                uniqueId,
                filename,
                ByteArrayInputStream(byteArray),
                temporalDirectory()
            )

            SavedFile(file, uniqueId)

        }.mapLeft { UnableToCopyFile }
    }

    private fun createOrOverwriteFile(
        uniqueId: String,
        filename: String,
        inputStream: InputStream,
        directory: File
    ): File {

        val file = getInternalFile(uniqueId, filename, directory)
        // use closes the input stream even if copying fails. An existing file is deleted and
        // recreated, so it is replaced rather than appended to.
        inputStream.use { input ->
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val output = FileOutputStream(file)

            output.use { o ->
                input.copyTo(o)
                o.flush()
                // Flushing and syncing before close makes the copied bytes durable on disk by the
                // time this returns.
                o.fd.sync()
            }
        }

        return file
    }

    private fun attachmentDirectory(): File {
        // mkdirs runs on demand on every call, so callers never receive a missing directory.
        val attachmentsDir = File(context.filesDir, "attachments")
        if (!attachmentsDir.exists()) {
            attachmentsDir.mkdirs()
        }
        return attachmentsDir
    }

    private fun temporalDirectory(): File {
        val tempFileDir = File(context.filesDir, "temp")
        if (!tempFileDir.exists()) {
            tempFileDir.mkdirs()
        }
        return tempFileDir
    }

    private fun getInternalFile(uniqueId: String, filename: String, directory: File): File {
        // Example: user id 7, uniqueId abc and filename photo.jpg give 7-abc-photo.jpg.
        return File(directory, "${userId.id}-$uniqueId-$filename")
    }
}
