/*
 * Captures the retry-upload use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import org.kodein.di.TypeReference

class RetryAttachmentUploadUseCaseTypeRef : TypeReference<RetryAttachmentUploadUseCase>()
