/*
 * Captures the add-attachables use case type as a Kodein type reference, so it can be resolved at
 * runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import org.kodein.di.TypeReference

class AddCurrentAttachablesToConversationUseCaseTypeRef :
    TypeReference<AddCurrentAttachablesToConversationUseCase>()
