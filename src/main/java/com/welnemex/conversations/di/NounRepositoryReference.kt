/*
 * Kodein type token used to look up the NounRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.noun.persistence.NounRepository
import org.kodein.di.TypeReference

class NounRepositoryReference : TypeReference<NounRepository>()
