/*
 * Kodein type token used to look up the AttachmentProgressRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import org.kodein.di.TypeReference

class AttachmentProgressRepositoryReference : TypeReference<AttachmentProgressRepository>()
