/*
 * Subclassing TypeReference keeps ArchiveConversationProcessor available as a type token at
 * runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import org.kodein.di.TypeReference

public class ArchiveConversationProcessorTypeReference : TypeReference<ArchiveConversationProcessor>()
