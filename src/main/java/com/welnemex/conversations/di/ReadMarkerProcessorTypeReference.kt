/*
 * Captures ReadMarkerProcessor as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import org.kodein.di.TypeReference

public class ReadMarkerProcessorTypeReference : TypeReference<ReadMarkerProcessor>()
