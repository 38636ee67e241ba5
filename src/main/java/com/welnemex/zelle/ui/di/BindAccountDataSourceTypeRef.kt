/*
 * TypeReference subclass that gives Kodein AccountDataSource as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.token.data.AccountDataSource
import org.kodein.di.TypeReference

class BindAccountDataSourceTypeRef : TypeReference<AccountDataSource>()
