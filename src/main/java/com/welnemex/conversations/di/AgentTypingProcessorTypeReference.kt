/*
 * Captures AgentTypingProcessor as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import org.kodein.di.TypeReference

public class AgentTypingProcessorTypeReference : TypeReference<AgentTypingProcessor>()
