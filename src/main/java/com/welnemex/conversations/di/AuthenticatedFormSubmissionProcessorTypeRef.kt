/*
 * A Kodein type reference that pins AuthenticatedFormSubmissionProcessor so its generic type stays
 * readable at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import org.kodein.di.TypeReference

class AuthenticatedFormSubmissionProcessorTypeRef : TypeReference<AuthenticatedFormSubmissionProcessor>()
