/*
 * A function value that passes a removal request to the conversation view model.
 */
package com.welnemex.conversations.conversation

import arrow.core.Either

import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.noun.model.NounInfo

internal class RemoveAttachmentCallback(
    private val model: ConversationViewModel
) : (Either<NounInfo, ValidatedAttachmentFileInfo>) -> Unit {
    /**
     * The Either holds noun info on the left or validated file info on the right, and is forwarded
     * unchanged.
     */
    override fun invoke(info: Either<NounInfo, ValidatedAttachmentFileInfo>) {
        model.onRemoveAttachment(info)
    }
}
