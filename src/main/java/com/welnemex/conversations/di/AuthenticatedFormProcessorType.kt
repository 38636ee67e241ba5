/*
 * Captures AuthenticatedFormProcessor as a reified generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor

import org.kodein.di.TypeReference

class AuthenticatedFormProcessorType : TypeReference<AuthenticatedFormProcessor>()
