/*
 * Captures AuthenticatedFormSubmissionProcessor in a TypeReference subclass so Kodein can key
 * bindings on it.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor
import org.kodein.di.TypeReference

public class AuthenticatedFormSubmissionProcessorTypeReference : TypeReference<AuthenticatedFormSubmissionProcessor>()
