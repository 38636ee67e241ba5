/*
 * Builds the view state for a plugin-framework dashboard card and rebuilds it each time the caller
 * pushes Unit into Params.pluginRefresher. Each tick moves to the io scheduler and passes through
 * the TaskManager transformer. It then fetches the card's institution link URL synchronously and
 * packs it, with the card's title, initialHeight and cardAction, into a PluginFramework state.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.presentation.DashboardCardViewState.PluginFramework
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class ObservePluginFrameworkCardViewStateUseCase(
  schedulers: SchedulerProvider,
  private val service: InstitutionLinkService,
  private val taskManager: TaskManager,
) : ObservingUseCase<ObservePluginFrameworkCardViewStateUseCase.Params, PluginFramework>(
  schedulers
) {

  data class Params(
    val pluginRefresher: BehaviorProcessor<Unit>,
    val configuration: UserDashboardCardConfiguration
  )

  override fun buildFlowable(input: Params): Flowable<PluginFramework> {
    return input.pluginRefresher
      .startWith(Unit)
      .observeOn(schedulers.io())
      .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
      .map { createViewState(input.configuration) }
  }

  /**
   * blockingGet holds the io thread until the URL lookup yields a result, so each emitted state
   * already carries the URL. An error from the lookup is thrown here and ends the stream.
   */
  private fun createViewState(configuration: UserDashboardCardConfiguration): PluginFramework {
    // Precondition: configuration.card must be a DashboardPluginCard, or this cast throws
    // ClassCastException.
    val plugin = configuration.card as DashboardCard.DashboardPluginCard

    return service
      .getInstitutionLinkUrl(InstitutionLinkId(plugin.institutionLinkId))
      .map { result ->
        when (result) {
          is InstitutionLinkUrlResult.Success -> InstitutionLinkUrlResult.Success(result.url)
          is InstitutionLinkUrlResult.Failure -> InstitutionLinkUrlResult.Failure
        }
      }
      .map { result ->
        mapToViewState(
          cardConfiguration = configuration,
          institutionLinkUrlResult = result,
        )
      }
      .blockingGet()
  }

  private fun mapToViewState(
    cardConfiguration: UserDashboardCardConfiguration,
    institutionLinkUrlResult: InstitutionLinkUrlResult
  ): PluginFramework {
    val plugin = cardConfiguration.card as DashboardCard.DashboardPluginCard
    return PluginFramework(
      config = cardConfiguration,
      title = plugin.title,
      institutionLinkUrlResult = institutionLinkUrlResult,
      initialHeight = plugin.initialHeight,
      cardAction = plugin.cardAction
    )
  }
}
