/*
 * TypeReference subclass that gives Kodein UserIdStorage as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import org.kodein.di.TypeReference

class BindUserIdStorageTypeRef : TypeReference<UserIdStorage>()
