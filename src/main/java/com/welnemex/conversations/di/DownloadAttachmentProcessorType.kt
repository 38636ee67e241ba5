/*
 * Captures DownloadAttachmentProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.DownloadAttachmentProcessor

import org.kodein.di.TypeReference

class DownloadAttachmentProcessorType : TypeReference<DownloadAttachmentProcessor>()
