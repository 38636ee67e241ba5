/*
 * A Kodein type reference that pins ReadMarkerProcessor so the type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import org.kodein.di.TypeReference

class ReadMarkerProcessorTypeRef : TypeReference<ReadMarkerProcessor>()
