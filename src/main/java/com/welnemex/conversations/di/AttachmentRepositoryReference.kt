/*
 * Kodein type token used to look up the AttachmentRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import org.kodein.di.TypeReference

class AttachmentRepositoryReference : TypeReference<AttachmentRepository>()
