/*
 * Captures DeletionProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DeletionProcessor

import org.kodein.di.TypeReference

class DeletionProcessorType : TypeReference<DeletionProcessor>()
