/*
 * Builds the conversations Kodein module by passing app-level and persistence dependency adapters
 * to `conversationsCoreAndUiModule`. Both adapters get the same `UserSessionComponent` provider
 * lambda.
 */
package com.welnemex.grip.conversations

import com.welnemex.conversations.di.conversationsCoreAndUiModule
import com.welnemex.grip.GripApplication
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.Kodein

fun welnemexMobileConversationsKodeinModule(
    application: GripApplication,
    provider: () -> UserSessionComponent
): Kodein.Module = conversationsCoreAndUiModule(
        WelnemexConversationsAppDependencies(
            application,
            provider
        ),
        WelnemexPersistenceDependencies(
            provider
        )
    )
