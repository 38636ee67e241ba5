/*
 * Kodein type token for the untagged Logger given to ClearCurrentUsersAttachmentFilesUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class ClearAttachmentFilesLoggerReference : TypeReference<Logger>()
