/*
 * Captures AttachmentRepository as a Kodein type token, kept at runtime by subclassing.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import org.kodein.di.TypeReference

internal class AttachmentRepositoryTypeReference: TypeReference<AttachmentRepository>()
