/*
 * Registers a tagged Kodein provider binding that builds a new view-model factory, which creates
 * WelcomeViewModel, on each lookup.
 */
package com.welnemex.zelle.ui.enrollment.welcome

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

fun welcomeModule(): Kodein.Module {
  return Kodein.Module {
    bind<ViewModelProvider.Factory>("FlowQualifier") with provider {
      viewModelFactory {
        // The first dependency is resolved by its "zelle.ui" tag; the second is resolved by type
        // alone.
        WelcomeViewModel(instance("zelle.ui"), instance())
      }
    }
  }
}
