/*
 * Subclassing TypeReference preserves HydrateMessageAgentDetailsProcessor as a type token usable
 * as a Kodein binding key.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import org.kodein.di.TypeReference

public class HydrateMessageAgentDetailsProcessorTypeReference : TypeReference<HydrateMessageAgentDetailsProcessor>()
