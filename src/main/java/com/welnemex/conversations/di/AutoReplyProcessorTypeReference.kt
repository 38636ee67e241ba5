/*
 * Captures AutoReplyProcessor as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import org.kodein.di.TypeReference

public class AutoReplyProcessorTypeReference : TypeReference<AutoReplyProcessor>()
