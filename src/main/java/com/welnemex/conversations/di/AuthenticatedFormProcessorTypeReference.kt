/*
 * Holds AuthenticatedFormProcessor as a reified Kodein type token for binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import org.kodein.di.TypeReference

public class AuthenticatedFormProcessorTypeReference : TypeReference<AuthenticatedFormProcessor>()
