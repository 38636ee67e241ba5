/*
 * Builds a DeviceContactDatabaseStorage from the application context each time Kodein calls it.
 */
package com.welnemex.zelle.ui.di

import android.content.Context
import com.welnemex.zelle.ui.contact.persistence.DeviceContactDatabaseStorage
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DeviceContactDatabaseStorageSingleton(
    private val applicationContext: Context
) : (NoArgSimpleBindingKodein<Any?>) -> DeviceContactDatabaseStorage {
  /**
   * A new storage is made on every call, so any reuse depends on how the binding is registered.
   * The content resolver comes from the same context passed first.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): DeviceContactDatabaseStorage =
      DeviceContactDatabaseStorage(applicationContext, applicationContext.contentResolver)
}
