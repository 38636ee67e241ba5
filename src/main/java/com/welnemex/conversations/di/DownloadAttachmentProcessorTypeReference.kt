/*
 * Holds DownloadAttachmentProcessor as a reified type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor
import org.kodein.di.TypeReference

public class DownloadAttachmentProcessorTypeReference : TypeReference<DownloadAttachmentProcessor>()
