/*
 * Type token for ChooseNounRepository, read by TT in MarkConversationAsReadUseCaseProvider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseChooseNounRepositoryRef : TypeReference<ChooseNounRepository>()
