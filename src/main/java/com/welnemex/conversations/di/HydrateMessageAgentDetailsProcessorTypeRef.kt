/*
 * A Kodein type reference that pins HydrateMessageAgentDetailsProcessor so the full type is
 * available at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import org.kodein.di.TypeReference

class HydrateMessageAgentDetailsProcessorTypeRef : TypeReference<HydrateMessageAgentDetailsProcessor>()
