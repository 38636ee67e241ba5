/*
 * TypeReference subclass that gives Kodein HighRiskService as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.highrisk.network.HighRiskService
import org.kodein.di.TypeReference

class SingletonHighRiskServiceTypeRef : TypeReference<HighRiskService>()
