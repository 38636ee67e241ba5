/*
 * Supplies an Android ViewModelProvider.Factory that builds AchListViewModel from the two batch
 * pager factories, the entitlement observer and the dispatcher provider given to this class.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class AchListViewModelFactory constructor(
  private val activePagerFactory: ActiveAchBatchListPagerFactory,
  private val historicalPagerFactory: HistoricalAchBatchListPagerFactory,
  private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
  private val dispatchers: DispatcherProvider
) {
  /**
   * Each call returns a new factory, and every view model it makes shares the same four dependency
   * instances held here.
   */
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    AchListViewModel(
      activePagerFactory = activePagerFactory,
      historicalPagerFactory = historicalPagerFactory,
      observeAchEntitlementsUseCase = observeAchEntitlementsUseCase,
      dispatchers = dispatchers
    )
  }
}
