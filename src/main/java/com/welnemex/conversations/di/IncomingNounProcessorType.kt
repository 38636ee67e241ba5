/*
 * Captures IncomingNounProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingNounProcessor

import org.kodein.di.TypeReference

class IncomingNounProcessorType : TypeReference<IncomingNounProcessor>()
