/*
 * A Kodein type reference that pins AutoReplyProcessor so the type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import org.kodein.di.TypeReference

class AutoReplyProcessorTypeRef : TypeReference<AutoReplyProcessor>()
