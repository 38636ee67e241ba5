/*
 * Carries FileCache as a type token for the attachment provider's lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache
import org.kodein.di.TypeReference

class GetOrDownloadAttachmentFileUseCaseFileCacheRef : TypeReference<FileCache>()
