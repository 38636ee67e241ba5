/*
 * Type token for DeletionRepository, resolved without a tag by
 * MarkConversationAsReadUseCaseProvider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.deletion.persistence.DeletionRepository
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseDeletionRepositoryRef : TypeReference<DeletionRepository>()
