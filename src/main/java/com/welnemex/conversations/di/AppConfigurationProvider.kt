/*
 * Declares the settings and services an app hands to the conversations library. Each entry is a
 * function from the DI context (DKodeinAware) to a value, so an implementation can resolve other
 * bindings when the value is produced.
 */
package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.Logger
import org.kodein.di.DKodeinAware

interface AppConfigurationProvider {
    val certificatePinningEnabled: (DKodeinAware) -> Boolean
    val logger: (DKodeinAware) -> Logger
    val environment: (DKodeinAware) -> Environment
    val appContext: (DKodeinAware) -> Context
    val conversationsApiErrorHandler: (DKodeinAware) -> ConversationsApiErrorHandler
    val networkTaskRegistry: (DKodeinAware) -> NetworkTaskRegistry
    val applicationId: (DKodeinAware) -> String
    val isTestRun: (DKodeinAware) -> Boolean
    /**
     * This is the only member with a default. Its lambda ignores the DI context and builds a new
     * AlwaysShowDialogVisibilityProvider each time it runs.
     */
    fun dialogVisibilityProvider(): (DKodeinAware) -> DialogVisibilityProvider = { AlwaysShowDialogVisibilityProvider() }
    val verboseHttpLogs: (DKodeinAware) -> Boolean
    val nounConfigurationStorage: (DKodeinAware) -> NounConfigurationStorage
    val nounTextsProvider: (DKodeinAware) -> NounTextsProvider
    val appIconResource: (DKodeinAware) -> Int
}
