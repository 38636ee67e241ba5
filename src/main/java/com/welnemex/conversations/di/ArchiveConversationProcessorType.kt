/*
 * Captures ArchiveConversationProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor

import org.kodein.di.TypeReference

class ArchiveConversationProcessorType : TypeReference<ArchiveConversationProcessor>()
