/*
 * Kodein TypeReference subclass that captures the DownloadProgressPublisher type for runtime
 * lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import org.kodein.di.TypeReference

class DownloadProgressPublisherTypeRef : TypeReference<DownloadProgressPublisher>()
