/*
 * TypeReference subclass that gives Kodein DeviceContactStorage as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import org.kodein.di.TypeReference

class BindDeviceContactStorageTypeRef : TypeReference<DeviceContactStorage>()
