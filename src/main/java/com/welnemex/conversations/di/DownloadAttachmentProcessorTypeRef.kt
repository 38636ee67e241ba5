/*
 * A Kodein type reference that pins DownloadAttachmentProcessor so it can be matched by exact
 * type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import org.kodein.di.TypeReference

class DownloadAttachmentProcessorTypeRef : TypeReference<DownloadAttachmentProcessor>()
