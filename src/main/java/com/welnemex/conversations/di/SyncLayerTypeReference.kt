/*
 * Captures SyncLayer as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.SyncLayer
import org.kodein.di.TypeReference

public class SyncLayerTypeReference : TypeReference<SyncLayer>()
