/*
 * Captures IncomingAttachmentProcessor as a runtime type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor
import org.kodein.di.TypeReference

public class IncomingAttachmentProcessorTypeReference : TypeReference<IncomingAttachmentProcessor>()
