/*
 * TypeReference subclass that gives Kodein RegDUserSettingsDataSource as a runtime type key, which
 * is the same type as BindRegDUserSettingsDataSourceTypeRef.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource
import org.kodein.di.TypeReference

class ProviderRegDUserSettingsDataSourceTypeRef : TypeReference<RegDUserSettingsDataSource>()
