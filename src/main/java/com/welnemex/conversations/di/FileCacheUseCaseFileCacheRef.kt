/*
 * Type token for FileCache, which Kodein reads from the TypeReference superclass.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache
import org.kodein.di.TypeReference

class FileCacheUseCaseFileCacheRef : TypeReference<FileCache>()
