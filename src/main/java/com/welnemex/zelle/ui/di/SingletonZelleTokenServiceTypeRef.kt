/*
 * TypeReference subclass that gives Kodein ZelleTokenService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.token.network.ZelleTokenService
import org.kodein.di.TypeReference

class SingletonZelleTokenServiceTypeRef : TypeReference<ZelleTokenService>()
