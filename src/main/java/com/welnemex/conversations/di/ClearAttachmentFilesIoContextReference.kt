/*
 * Kodein type token for the CoroutineContext that ClearCurrentUsersAttachmentFilesUseCase receives
 * under tag "io".
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class ClearAttachmentFilesIoContextReference : TypeReference<CoroutineContext>()
