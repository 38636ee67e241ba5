/*
 * Registers the confirmation view model factory in Kodein as a singleton tagged StepQualifier. The
 * factory builds RequestMoneyConfirmationViewModel from getters for the contact, the amount and
 * the confirmation id. Each getter takes a dependency resolved by type, and two further
 * constructor arguments are resolved directly.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetConfirmationIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun requestMoneyConfirmationModule() =
  Kodein.Module {
    bind<ViewModelProvider.Factory>("StepQualifier") with
      singleton {
        viewModelFactory {
          RequestMoneyConfirmationViewModel(
            instance(),
            GetContactUseCase(instance()),
            GetAmountUseCase(instance()),
            GetConfirmationIdUseCase(instance()),
            instance()
          )
        }
      }
  }
