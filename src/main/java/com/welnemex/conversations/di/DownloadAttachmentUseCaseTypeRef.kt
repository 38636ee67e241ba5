/*
 * Captures the download-attachment use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import org.kodein.di.TypeReference

class DownloadAttachmentUseCaseTypeRef : TypeReference<DownloadAttachmentUseCase>()
