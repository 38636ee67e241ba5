/*
 * Kodein type token used to look up the DeletionRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.deletion.persistence.DeletionRepository
import org.kodein.di.TypeReference

class DeletionRepositoryReference : TypeReference<DeletionRepository>()
