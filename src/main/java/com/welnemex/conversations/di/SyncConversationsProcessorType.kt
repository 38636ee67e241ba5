/*
 * Captures SyncConversationsProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.SyncConversationsProcessor

import org.kodein.di.TypeReference

class SyncConversationsProcessorType : TypeReference<SyncConversationsProcessor>()
