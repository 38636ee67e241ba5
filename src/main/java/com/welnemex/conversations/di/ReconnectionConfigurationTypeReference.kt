/*
 * Holds ReconnectionConfiguration as a reified type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionConfiguration
import org.kodein.di.TypeReference

public class ReconnectionConfigurationTypeReference : TypeReference<ReconnectionConfiguration>()
