/*
 * Kodein TypeReference subclass capturing the AttachmentService type for runtime lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.AttachmentService
import org.kodein.di.TypeReference

class AttachmentServiceTypeRef : TypeReference<AttachmentService>()
