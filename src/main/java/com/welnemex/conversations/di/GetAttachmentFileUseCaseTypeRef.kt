/*
 * Captures the attachment-file use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import org.kodein.di.TypeReference

class GetAttachmentFileUseCaseTypeRef : TypeReference<GetAttachmentFileUseCase>()
