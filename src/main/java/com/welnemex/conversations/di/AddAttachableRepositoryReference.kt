/*
 * Kodein type token for the untagged DraftAttachablesRepository resolved for AddAttachableUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import org.kodein.di.TypeReference

class AddAttachableRepositoryReference : TypeReference<DraftAttachablesRepository>()
