package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import org.kodein.di.TypeReference

/**
 * Captures the validate-attachments use case type so Kodein can resolve it at runtime.
 */
class ValidateAttachmentFilesUseCaseTypeRef : TypeReference<ValidateAttachmentFilesUseCase>()
