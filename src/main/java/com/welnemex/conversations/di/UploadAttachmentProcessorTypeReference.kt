/*
 * Holds UploadAttachmentProcessor as a reified type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import org.kodein.di.TypeReference

public class UploadAttachmentProcessorTypeReference : TypeReference<UploadAttachmentProcessor>()
