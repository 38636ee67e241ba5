/*
 * Captures IncomingMessageProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingMessageProcessor

import org.kodein.di.TypeReference

class IncomingMessageProcessorType : TypeReference<IncomingMessageProcessor>()
