/*
 * Wraps nouns (left) and validated files (right) into one attachable type and derives an
 * identifying key for each.
 */
package com.welnemex.conversations.attachable.model

import arrow.core.Either
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.noun.model.NounInfo

fun ValidatedAttachmentFileInfo.asAttachable(): Either<NounInfo, ValidatedAttachmentFileInfo> = Either.Right(this)

fun NounInfo.asAttachable(): Either<NounInfo, ValidatedAttachmentFileInfo> =
    Either.Left(this)

/**
 * Files are keyed by uri and nouns by type joined with referenceId, so entries with equal keys
 * count as the same draft item.
 */
val Either<NounInfo, ValidatedAttachmentFileInfo>.attachableId: AttachableId
    get() = when (this) {
        is Either.Right -> AttachableId(value.uri)
        is Either.Left -> AttachableId(value.type + value.referenceId)
    }
