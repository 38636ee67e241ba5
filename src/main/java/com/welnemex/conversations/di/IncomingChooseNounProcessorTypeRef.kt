/*
 * A Kodein type reference that pins IncomingChooseNounProcessor so the type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import org.kodein.di.TypeReference

class IncomingChooseNounProcessorTypeRef : TypeReference<IncomingChooseNounProcessor>()
