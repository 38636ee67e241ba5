/*
 * TypeReference subclass that gives Kodein UsernameDataSource as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.UsernameDataSource
import org.kodein.di.TypeReference

class BindUsernameDataSourceTypeRef : TypeReference<UsernameDataSource>()
