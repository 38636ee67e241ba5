/*
 * Keeps SyncConversationsProcessor as a Kodein type token despite generic erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import org.kodein.di.TypeReference

public class SyncConversationsProcessorTypeReference : TypeReference<SyncConversationsProcessor>()
