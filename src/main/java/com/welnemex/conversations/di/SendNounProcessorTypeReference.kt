/*
 * Holds SendNounProcessor as a reified type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.SendNounProcessor
import org.kodein.di.TypeReference

public class SendNounProcessorTypeReference : TypeReference<SendNounProcessor>()
