package com.welnemex.conversations.di

import com.welnemex.conversations.deletion.persistence.DeletionRepository
import org.kodein.di.TypeReference

/**
 * Named subclass keeps DeletionRepository as a type argument readable at runtime.
 */
internal class DeletionRepositoryReference: TypeReference<DeletionRepository>()
