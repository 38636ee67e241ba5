/*
 * Carries AttachmentService as a type token for the attachment provider's lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.AttachmentService
import org.kodein.di.TypeReference

class GetOrDownloadAttachmentFileUseCaseAttachmentServiceRef : TypeReference<AttachmentService>()
