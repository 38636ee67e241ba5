package com.welnemex.conversations.di

import com.welnemex.conversations.noun.persistence.NounRepository
import org.kodein.di.TypeReference

/**
 * Named subclass keeps NounRepository as a type argument readable at runtime.
 */
internal class NounRepositoryReference: TypeReference<NounRepository>()
