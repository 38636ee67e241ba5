/*
 * Records AttachmentService as a reified Kodein type token by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.AttachmentService
import org.kodein.di.TypeReference

class AttachmentServiceRef : TypeReference<AttachmentService>()
