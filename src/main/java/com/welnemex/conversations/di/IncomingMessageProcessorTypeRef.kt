/*
 * A Kodein type reference that pins IncomingMessageProcessor so it is available at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingMessageProcessor
import org.kodein.di.TypeReference

class IncomingMessageProcessorTypeRef : TypeReference<IncomingMessageProcessor>()
