/*
 * Captures IncomingMessageProcessor as a runtime type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import org.kodein.di.TypeReference

public class IncomingMessageProcessorTypeReference : TypeReference<IncomingMessageProcessor>()
