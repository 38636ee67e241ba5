/*
 * A Kodein type reference that pins IncomingAttachmentProcessor so Kodein can match it by exact
 * type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import org.kodein.di.TypeReference

class IncomingAttachmentProcessorTypeRef : TypeReference<IncomingAttachmentProcessor>()
