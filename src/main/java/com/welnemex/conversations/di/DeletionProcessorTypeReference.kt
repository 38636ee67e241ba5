/*
 * Keeps DeletionProcessor as a Kodein type token despite generic erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DeletionProcessor
import org.kodein.di.TypeReference

public class DeletionProcessorTypeReference : TypeReference<DeletionProcessor>()
