/*
 * Holds IncomingChooseNounProcessor as a reified type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import org.kodein.di.TypeReference

public class IncomingChooseNounProcessorTypeReference : TypeReference<IncomingChooseNounProcessor>()
