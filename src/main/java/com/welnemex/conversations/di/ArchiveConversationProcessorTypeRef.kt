/*
 * A Kodein type reference that pins ArchiveConversationProcessor so its type is known at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import org.kodein.di.TypeReference

class ArchiveConversationProcessorTypeRef : TypeReference<ArchiveConversationProcessor>()
