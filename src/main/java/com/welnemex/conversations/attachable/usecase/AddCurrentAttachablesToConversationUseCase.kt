/*
 * Turns a conversation's draft attachables into saved outgoing items and then empties the draft.
 * Each entry is read once from DraftAttachablesRepository and dispatched by side. Nouns become
 * pending Noun records in NounRepository, while files are copied into FileCache and recorded as
 * pending uploads in AttachmentRepository. Every item gets a fresh id from IdFactory, the current
 * user as author and its own timestamp.
 */
package com.welnemex.conversations.attachable.usecase

import arrow.core.Either
import arrow.core.Option
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class AddCurrentAttachablesToConversationUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    private val fileCache: FileCache,
    private val attachmentRepository: AttachmentRepository,
    private val userRepository: UserRepository,
    private val dateTimeFactory: DateTimeFactory,
    private val idFactory: IdFactory,
    private val nounRepository: NounRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: ConversationId) {
        // Works on a snapshot of the set, so entries added while this loop runs are not sent but
        // are still removed by the clear below.
        draftAttachablesRepository.currentAttachables(params)
            .forEach { addAttachable(params, it) }
        // Clearing comes only after every entry is handled. If a save throws, the loop stops and
        // the draft stays in place, including entries that were already saved.
        draftAttachablesRepository.clearAttachables(params)
    }

    /**
     * Right holds a file and Left a noun, matching the asAttachable helpers.
     */
    private fun addAttachable(conversationId: ConversationId, attachable: Either<NounInfo, ValidatedAttachmentFileInfo>) {
        return when (attachable) {
            is Either.Right -> saveAttachment(conversationId, attachable.value)
            is Either.Left -> saveNoun(conversationId, attachable.value)
        }
    }

    private fun saveNoun(conversationId: ConversationId, nounInfo: NounInfo) {
        // Copies the noun's fields and adds a new NounId, the current user, the time now, OUTGOING
        // direction and PENDING status.
        val noun = Noun(
            conversationId = conversationId,
            elementId = NounId(idFactory.createNewId()),
            author = Author(userRepository.getCurrentUserIdSync()),
            timestamp = dateTimeFactory.now(),
            direction = Direction.OUTGOING,
            type = nounInfo.type,
            referenceId = nounInfo.referenceId,
            details = nounInfo.details,
            source = nounInfo.source,
            amount = nounInfo.amount,
            title = nounInfo.title,
            description = nounInfo.description,
            status = NounStatus.PENDING
        )
        nounRepository.saveNoun(noun)
    }

    private fun saveAttachment(conversationId: ConversationId, validFile: ValidatedAttachmentFileInfo) {
        // The same id names the cached file and the attachment, linking the record to its copy.
        val id = AttachmentId(idFactory.createNewId())
        // A Left result means the copy failed. That file is dropped, and the clear in run still
        // removes it from the draft.
        val saved = fileCache.save(id.id, validFile.filename, validFile.uri)
        // A file that could not be copied is skipped
        if (saved is Either.Right) {
            val savedFile = saved.value
            // Size is taken from the cached copy and the name from the saved result. Mime type and
            // image size come from the validated info.
            attachmentRepository.saveAttachment(
                createAttachment(
                    conversationId = conversationId,
                    attachmentId = id,
                    filename = savedFile.filename,
                    fileLength = savedFile.file.length(),
                    mimeType = validFile.mimeType,
                    imageSize = validFile.imageSize
                )
            )
        }
    }

    /**
     * Builds an outgoing attachment owned by the current user, marked Pending for upload and
     * timestamped when called.
     */
    private fun createAttachment(
        conversationId: ConversationId,
        attachmentId: AttachmentId,
        filename: String,
        fileLength: Long,
        mimeType: String,
        imageSize: Option<Size>
    ) = Attachment(
        attachmentId = attachmentId,
        conversationId = conversationId,
        author = Author(userRepository.getCurrentUserIdSync()),
        direction = Direction.OUTGOING,
        filename = filename,
        timestamp = dateTimeFactory.now(),
        fileSizeInBytes = fileLength,
        status = AttachmentStatus.Pending(AttachmentDirection.UPLOAD),
        mimeType = mimeType,
        imageSize = imageSize
    )
}
