/*
 * Kodein runtime type token for NounRepository, kept by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.noun.persistence.NounRepository
import org.kodein.di.TypeReference

internal class NounRepositoryTypeReference: TypeReference<NounRepository>()
