/*
 * TypeReference subclass that gives Kodein ZelleRequestsService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.request.network.ZelleRequestsService
import org.kodein.di.TypeReference

class BindZelleRequestsServiceTypeRef : TypeReference<ZelleRequestsService>()
