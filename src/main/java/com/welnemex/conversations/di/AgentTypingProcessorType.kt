/*
 * Captures AgentTypingProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AgentTypingProcessor

import org.kodein.di.TypeReference

class AgentTypingProcessorType : TypeReference<AgentTypingProcessor>()
