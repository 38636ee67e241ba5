/*
 * Feeds the conversations module its app-level settings and services through
 * AppConfigurationProvider. Each property getter returns a new lambda with a DKodeinAware
 * receiver, and nothing is resolved until that lambda is invoked. Session-bound objects such as
 * the bus, DAOs and task manager come from calling provider() at that time, not at construction.
 * So they come from whatever UserSessionComponent the provider returns when the conversations side
 * asks.
 */
package com.welnemex.grip.conversations

import android.content.Context
import com.welnemex.android.conversations.WelnemexNounConfigurationStorage
import com.welnemex.android.conversations.WelnemexNounTextProvider
import com.welnemex.android.conversations.ConversationLogger
import com.welnemex.android.conversations.DefaultConversationsApiErrorHandler
import com.welnemex.android.conversations.TaskManagerNetworkRegistry
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.di.AppConfigurationProvider
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider
import com.welnemex.grip.CurrentEnvironment
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.di.UserSessionComponent
import org.kodein.di.DKodeinAware

/**
 * provider is called again on every use rather than cached, so this object can outlive a single
 * session component.
 */
class WelnemexConversationsAppDependencies(
    private val application: GripApplication,
    private val provider: () -> UserSessionComponent
) : AppConfigurationProvider {

  /**
   * Every lambda ignores its DKodeinAware receiver and returns the same ConversationLogger
   * reference.
   */
  override val logger: DKodeinAware.() -> Logger
    get() = { ConversationLogger }

  override val verboseHttpLogs: DKodeinAware.() -> Boolean
    get() = { application.isDebug }

  /**
   * Each invocation builds a new handler around the current session's bus.
   */
  override val conversationsApiErrorHandler: DKodeinAware.() -> ConversationsApiErrorHandler
    get() = { DefaultConversationsApiErrorHandler(provider().bus) }

  /**
   * provider() is called twice here, once per argument, so both calls should return the same
   * session component.
   */
  override val nounConfigurationStorage: DKodeinAware.() -> NounConfigurationStorage
    get() = {
      WelnemexNounConfigurationStorage(provider().conversationsAbilitiesDao, provider().institutionLocalDataSource)
    }

  override val appContext: DKodeinAware.() -> Context
    get() = { application }

  /**
   * A fixed string literal, not read from the application object.
   */
  override val applicationId: DKodeinAware.() -> String
    get() = { "org.example.app" }

  override val certificatePinningEnabled: DKodeinAware.() -> Boolean
    get() = { application.isCertificatePinningEnabled() }

  /**
   * Maps the app's environment enum onto the conversations one. The when has no else branch, so
   * adding an app environment forces a matching branch here at compile time.
   */
  override val environment: DKodeinAware.() -> Environment
    get() = {
      when (CurrentEnvironment.ENVIRONMENT) {
        com.welnemex.grip.Environment.UAT -> Environment.UAT
        com.welnemex.grip.Environment.PRODUCTION -> Environment.PRODUCTION
      }
    }

  override val isTestRun: DKodeinAware.() -> Boolean
    get() = { application.isApplicationTestRun }

  /**
   * Wraps the current session's taskManager in a new registry each time it is invoked.
   */
  override val networkTaskRegistry: DKodeinAware.() -> NetworkTaskRegistry
    get() = { TaskManagerNetworkRegistry(provider().taskManager) }

  override val nounTextsProvider: DKodeinAware.() -> NounTextsProvider
    get() = {
      WelnemexNounTextProvider
    }

  override val appIconResource: DKodeinAware.() -> Int
    get() = { R.mipmap.ic_launcher }
}
