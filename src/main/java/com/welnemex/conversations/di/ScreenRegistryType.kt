/*
 * Captures ScreenRegistry, which SyncLayerSingleton resolves with a null tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ScreenRegistry

import org.kodein.di.TypeReference

class ScreenRegistryType : TypeReference<ScreenRegistry>()
