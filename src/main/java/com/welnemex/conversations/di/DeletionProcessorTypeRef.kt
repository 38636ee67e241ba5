/*
 * A Kodein type reference that pins DeletionProcessor so its type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DeletionProcessor
import org.kodein.di.TypeReference

class DeletionProcessorTypeRef : TypeReference<DeletionProcessor>()
