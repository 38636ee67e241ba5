/*
 * Captures ScreenRegistry as a runtime type token for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ScreenRegistry
import org.kodein.di.TypeReference

public class ScreenRegistryTypeReference : TypeReference<ScreenRegistry>()
