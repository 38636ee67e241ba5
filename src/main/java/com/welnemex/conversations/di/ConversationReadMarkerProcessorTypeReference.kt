/*
 * Captures ConversationReadMarkerProcessor in a TypeReference subclass for use as a Kodein type
 * key.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import org.kodein.di.TypeReference

public class ConversationReadMarkerProcessorTypeReference : TypeReference<ConversationReadMarkerProcessor>()
