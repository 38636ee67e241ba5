package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import org.kodein.di.TypeReference

/**
 * Named subclass keeps AttachmentRepository as a type argument readable at runtime.
 */
internal class AttachmentRepositoryReference: TypeReference<AttachmentRepository>()
