/*
 * Captures AutoReplyProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AutoReplyProcessor

import org.kodein.di.TypeReference

class AutoReplyProcessorType : TypeReference<AutoReplyProcessor>()
