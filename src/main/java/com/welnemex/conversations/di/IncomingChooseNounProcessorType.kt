/*
 * Captures IncomingChooseNounProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor

import org.kodein.di.TypeReference

class IncomingChooseNounProcessorType : TypeReference<IncomingChooseNounProcessor>()
