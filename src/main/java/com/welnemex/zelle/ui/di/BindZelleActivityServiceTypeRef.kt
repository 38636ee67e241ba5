/*
 * TypeReference subclass that gives Kodein ZelleActivityService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.activity.network.ZelleActivityService
import org.kodein.di.TypeReference

class BindZelleActivityServiceTypeRef : TypeReference<ZelleActivityService>()
