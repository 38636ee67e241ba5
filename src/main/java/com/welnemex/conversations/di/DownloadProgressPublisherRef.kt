/*
 * Subclassing TypeReference keeps DownloadProgressPublisher as a reified Kodein type token.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import org.kodein.di.TypeReference

class DownloadProgressPublisherRef : TypeReference<DownloadProgressPublisher>()
