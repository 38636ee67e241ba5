/*
 * A Kodein type reference that pins AuthenticatedFormProcessor so the type is not erased at
 * runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormProcessor
import org.kodein.di.TypeReference

class AuthenticatedFormProcessorTypeRef : TypeReference<AuthenticatedFormProcessor>()
