/*
 * TypeReference subclass that gives Kodein ZelleSyncUtil as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import org.kodein.di.TypeReference

class BindZelleSyncUtilTypeRef : TypeReference<ZelleSyncUtil>()
