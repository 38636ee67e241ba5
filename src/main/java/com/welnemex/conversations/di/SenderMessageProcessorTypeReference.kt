/*
 * Captures SenderMessageProcessor as a runtime type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import org.kodein.di.TypeReference

public class SenderMessageProcessorTypeReference : TypeReference<SenderMessageProcessor>()
