/*
 * Kodein type token for the untagged DraftAttachablesRepository given to GetAttachablesUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import org.kodein.di.TypeReference

class GetAttachablesRepositoryReference : TypeReference<DraftAttachablesRepository>()
