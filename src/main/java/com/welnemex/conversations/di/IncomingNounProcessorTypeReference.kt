/*
 * Keeps IncomingNounProcessor as a Kodein type token despite generic type erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import org.kodein.di.TypeReference

public class IncomingNounProcessorTypeReference : TypeReference<IncomingNounProcessor>()
