/*
 * Gives Kodein the DeviceContactDatabaseStorage type through this TypeReference subclass's generic
 * supertype argument.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.ui.contact.persistence.DeviceContactDatabaseStorage

import org.kodein.di.TypeReference

class DeviceContactDatabaseStorageRef : TypeReference<DeviceContactDatabaseStorage>()
