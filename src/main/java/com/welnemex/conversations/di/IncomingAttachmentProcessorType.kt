/*
 * Captures IncomingAttachmentProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingAttachmentProcessor

import org.kodein.di.TypeReference

class IncomingAttachmentProcessorType : TypeReference<IncomingAttachmentProcessor>()
