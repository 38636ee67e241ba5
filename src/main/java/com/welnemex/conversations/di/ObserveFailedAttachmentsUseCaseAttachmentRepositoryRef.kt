/*
 * Type token for AttachmentRepository, resolved without a tag when ObserveFailedAttachmentsUseCase
 * is built.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import org.kodein.di.TypeReference

class ObserveFailedAttachmentsUseCaseAttachmentRepositoryRef : TypeReference<AttachmentRepository>()
