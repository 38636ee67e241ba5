/*
 * Kodein type token for the untagged FileCache given to ClearCurrentUsersAttachmentFilesUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache
import org.kodein.di.TypeReference

class ClearAttachmentFilesFileCacheReference : TypeReference<FileCache>()
