/*
 * Captures ReadMarkerProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ReadMarkerProcessor

import org.kodein.di.TypeReference

class ReadMarkerProcessorType : TypeReference<ReadMarkerProcessor>()
