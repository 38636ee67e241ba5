/*
 * Kodein type token for the untagged DraftAttachablesRepository resolved for
 * RemoveAttachableUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import org.kodein.di.TypeReference

class RemoveAttachableRepositoryReference : TypeReference<DraftAttachablesRepository>()
