/*
 * TypeReference subclass that gives Kodein ZellePaymentsService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import org.kodein.di.TypeReference

class SingletonZellePaymentsServiceTypeRef : TypeReference<ZellePaymentsService>()
