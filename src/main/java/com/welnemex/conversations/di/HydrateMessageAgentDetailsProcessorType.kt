/*
 * Captures HydrateMessageAgentDetailsProcessor as a reified generic type so Kodein can resolve it.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor

import org.kodein.di.TypeReference

class HydrateMessageAgentDetailsProcessorType : TypeReference<HydrateMessageAgentDetailsProcessor>()
