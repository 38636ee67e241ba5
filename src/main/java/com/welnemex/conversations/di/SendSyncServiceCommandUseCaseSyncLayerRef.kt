/*
 * SyncLayer type token, resolved without a tag by SendSyncServiceCommandUseCaseProvider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.SyncLayer
import org.kodein.di.TypeReference

class SendSyncServiceCommandUseCaseSyncLayerRef : TypeReference<SyncLayer>()
