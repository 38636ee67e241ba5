/*
 * Carries AttachmentRepository as a type token for the attachment use case provider's lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import org.kodein.di.TypeReference

class GetOrDownloadAttachmentFileUseCaseAttachmentRepositoryRef : TypeReference<AttachmentRepository>()
