/*
 * A Kodein type reference that pins IncomingNounProcessor so the type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import org.kodein.di.TypeReference

class IncomingNounProcessorTypeRef : TypeReference<IncomingNounProcessor>()
