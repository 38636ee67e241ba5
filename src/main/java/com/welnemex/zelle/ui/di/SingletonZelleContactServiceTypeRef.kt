/*
 * TypeReference subclass that gives Kodein ZelleContactService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.contact.network.ZelleContactService
import org.kodein.di.TypeReference

class SingletonZelleContactServiceTypeRef : TypeReference<ZelleContactService>()
