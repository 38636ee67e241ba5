/*
 * Captures AuthenticatedFormSubmissionProcessor as a reified generic type so Kodein can resolve
 * it.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.AuthenticatedFormSubmissionProcessor

import org.kodein.di.TypeReference

class AuthenticatedFormSubmissionProcessorType : TypeReference<AuthenticatedFormSubmissionProcessor>()
