/*
 * Drives the home dashboard screen: a hero area with greeting, an account carousel or an inlined
 * account row, a quick-action strip, and a grid of cards built by an Epoxy controller. Each
 * emission of the view model's viewState goes through render, which sets views directly and pushes
 * values into DashboardController and the quick-actions controller. Clicks from those controllers
 * come back as method references into this fragment, and nearly all of them end in navigateTo,
 * which calls the nav controller's safeNavigate. The scroll offset is kept in persistedScrollY
 * across onPause, onSaveInstanceState and onCreate, and the next render restores it once. The same
 * offset, clamped to 0..255, sets the toolbar alpha.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import arrow.core.right
import arrow.generic.coproduct4.Coproduct4
import arrow.generic.coproduct4.first
import arrow.generic.coproduct4.fourth
import arrow.generic.coproduct4.second
import arrow.generic.coproduct4.third
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.WindowInsetRepositoryProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getDimensionFromAttr
import com.welnemex.android.common.ui.launchSendFeedback
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.DashboardFragmentBinding
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.DashboardController
import com.welnemex.android.dashboard.presentation.DashboardViewModel
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.DashboardViewState
import com.welnemex.android.dashboard.presentation.account.AccountItemSpacingDecorator
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountQuickActionsController
import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.DisplayAccount
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState
import com.welnemex.android.dashboard.presentation.account.accountModels
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.utils.Logs
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Takes its dependencies through the constructor and has no no-argument constructor, so the
 * platform can only recreate it through a FragmentFactory that supplies them. It also implements
 * DashboardCardMenuCallbacks, which the card and account menu sheets use, by delegating to the
 * view model.
 */
internal class DashboardFragment(
  viewModelFactory: () -> DashboardViewModelFactory,
  private val syncUtil: SyncUtil,
  private val userProfileUtil: UserProfileUtil,
  private val darkModeDetector: () -> Boolean,
  private val adNavigator: AdNavigator,
  private val deepLinkNavigator: DeepLinkNavigator,
  private val developerOptionsManager: DeveloperOptionsManager,
) : Fragment(R.layout.dashboard_fragment),
  NavigationOverride,
  DashboardCardMenuCallbacks {
  /**
   * The view model is scoped to this fragment and survives configuration changes. viewModelFactory
   * is a function, so the factory is only built when the view model is first created.
   */
  private val viewModel: DashboardViewModel by viewModels { viewModelFactory().create() }
  private val views: DashboardFragmentBinding by viewBindings(DashboardFragmentBinding::bind)

  /**
   * Vertical scroll offset waiting to be restored; null means nothing is pending. onPause sets it,
   * onCreate reads it from saved state, and render consumes it and sets it back to null.
   */
  private var persistedScrollY: Int? = null
  /**
   * Pending runnable that stops the pull-to-refresh spinner. It is kept so that a newer pull, or
   * onDestroyView, can cancel it.
   */
  private var clearRefreshLayoutRunnable: Runnable? = null
  /**
   * Pending runnable that applies persistedScrollY to the scroll view. It is kept only so that
   * onDestroyView can cancel it.
   */
  private var restoreScrollStateRunnable: Runnable? = null

  /**
   * Computed once, on first use, from the attached context. The layout manager, the spacing
   * decorator, both controllers and render all read this one instance, so column counts and
   * spacing always agree.
   */
  private val dashboardDisplayConfiguration: DashboardDisplayConfiguration by lazy {
    requireContext().calculateDashboardDisplayConfiguration()
  }
  /**
   * Lazily created on first access, which is onCreate's onRestoreInstanceState call. It therefore
   * lives as long as the fragment, not the view, and keeps its state across view recreation. Every
   * listener is a method reference back into this fragment.
   */
  private val dashboardController: DashboardController by lazy {
    DashboardController(
      context = requireContext(),
      dashboardDisplayConfiguration = dashboardDisplayConfiguration,
      locationsClickListener = ::showInstitutionLocations,
      callClickListener = ::call,
      startMessageClickListener = ::startMessage,
      emailClickListener = ::email,
      infoClickListener = ::showSupport,
      transactionClickListener = ::showTransactionDetails,
      showMoreTransactionsClickListener = ::showTransactionSearch,
      searchTransactionsClickListener = ::showTransactionSearch,
      paymentCardClickListener = ::showPaymentCardDetails,
      travelNoticesClickListener = ::showTravelNotices,
      makeDepositClickListener = ::startDeposit,
      depositClickListener = ::showDepositDetails,
      depositShowMoreClickListener = ::showDepositList,
      morePaymentsClickListener = ::showPayeeList,
      paymentClickListener = ::showPaymentDetails,
      makeAPaymentClickListener = ::startPayment,
      aggregationMakeTransferClickListener = ::startAggregationTransfer,
      makeTransferClickListener = ::startTransfer,
      transferClickListener = ::showTransferDetails,
      transferShowMoreClickListener = ::showTransferList,
      messageClickListener = ::showMessageDetails,
      alertClickListener = ::showAlertDetails,
      conversationClickListener = ::showConversationDetails,
      showMoreMessagesClickListener = ::showMessageList,
      menuClickListener = ::showDashboardCardMenu,
      quickActionClickListener = ::onQuickActionClicked,
      accountClickListener = ::showAccountDetails,
      addAccountClickListener = ::connectAnAccount,
      accountTotalsClickListener = ::showAccountTotal,
      togglePaymentCardClickListener = ::onCardToggled,
      pluginFrameworkPrimaryActionClickListener = ::pluginFrameworkPrimaryAction,
      pluginInternalLinkClickListener = ::pluginInternalLinkClicked,
      pluginDeepLinkNavigationListener = ::pluginDeepLinkClicked,
      retryPluginCardUrlClickListener = ::retryPluginCardUrl,
      adClickListener = ::adClicked,
      darkModeDetector = darkModeDetector,
    )
  }
  /**
   * Forces the refresh indicator off and drops its cached drawing and animation. It runs when the
   * refresh timer fires while a refresh is still showing, and in onPause.
   */
  private fun clearRefreshLayoutAnimationAndDrawingCache() {
    views.swipeRefresh.isRefreshing = false
    views.swipeRefresh.destroyDrawingCache()
    views.swipeRefresh.clearAnimation()
  }
  /**
   * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   * render reads it safely because its observer is registered after the assignment.
   */
  private lateinit var quickActionsController: AccountQuickActionsController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // onSaveInstanceState writes -1 when nothing is pending, and takeIf turns both -1 and 0 into
    // null. For example, a saved 480 restores to 480, and a saved -1 gives null, so no scroll is
    // restored.
    persistedScrollY =
      savedInstanceState?.getInt(KEY_SCROLL_Y)?.takeIf { it > 0 }

    // This first access creates the controller lazily, so requireContext must already work here,
    // which it does in onCreate.
    dashboardController.onRestoreInstanceState(savedInstanceState)

    // Removes Epoxy's default snap helper for every Carousel in the process, not only this one.
    // The accounts carousel attaches its own PagerSnapHelper in onViewCreated.
    Carousel.setDefaultGlobalSnapHelperFactory(null)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // A null offset is written as -1, which onCreate filters back out. The controller stores its
    // own state alongside in the same bundle.
    outState.putInt(KEY_SCROLL_Y, persistedScrollY ?: -1)
    dashboardController.onSaveInstanceState(outState)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // Rebuilt for each new view and bound to the quick-actions RecyclerView below. It shares the
    // display configuration with the dashboard grid.
    quickActionsController =
      AccountQuickActionsController(
        dashboardDisplayConfiguration = dashboardDisplayConfiguration,
        clickListener = ::onQuickActionClicked,
        matchParentWidthRows = false,
      )
    // The same horizontal spacing sets both guidelines and the quick-action side padding, so all
    // hero content lines up on the same edges.
    val horizontalMargin = dashboardDisplayConfiguration.horizontalSpacing
    views.leftGuideline.setGuidelineBegin(horizontalMargin)
    views.rightGuideline.setGuidelineEnd(horizontalMargin)
    // The layout manager and the spacing decorator get the same column count, so the gaps match
    // the column layout.
    views.dashboardRecycler.layoutManager =
      DashboardLayoutManager(requireContext(), dashboardDisplayConfiguration.dashboardColumnCount)
    views.dashboardRecycler.addItemDecoration(
      DashboardSpacingDecorator(dashboardDisplayConfiguration.dashboardColumnCount, requireContext()),
    )
    views.dashboardRecycler.adapter = dashboardController.adapter
    // A horizontal strip of quick actions with 8dp between items. Its side padding repeats the
    // guideline margin so the first item starts on the guideline.
    views.quickActions.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    views.quickActions.adapter = quickActionsController.adapter
    views.quickActions.setPadding(
      horizontalMargin,
      views.quickActions.paddingTop,
      horizontalMargin,
      views.quickActions.paddingBottom,
    )
    views.quickActions.addItemDecoration(
      EpoxyItemSpacingDecorator(ViewUtil.dipToPixels(requireContext(), 8f).toInt()),
    )

    // Zero leaves item widths to the items themselves instead of sizing them to a fixed number per
    // screen.
    views.accountsList.numViewsToShowOnScreen = 0f
    val cardMarginPixels = ViewUtil.dipToPixels(requireContext(), 4f).toInt()
    // Carousel padding is the guideline margin minus the card margin given to
    // AccountItemSpacingDecorator. For example, with a 48 px margin and 4dp equal to 8 px, the
    // padding is 40 px on each side.
    val accountsPadding = horizontalMargin - cardMarginPixels
    views.accountsList.setPadding(Carousel.Padding(accountsPadding, 0, accountsPadding, 0, 0))
    // Keeps the horizontal carousel out of the enclosing NestedScrollView's vertical nested
    // scrolling.
    views.accountsList.setNestedScrollingEnabled(false)
    views.accountsList.addItemDecoration(
      AccountItemSpacingDecorator(cardMarginPixels),
    )
    // Snaps the carousel to one item per fling. This replaces the global default snap helper that
    // onCreate turned off.
    PagerSnapHelper().attachToRecyclerView(views.accountsList)
    val accountViewTracker = EpoxyVisibilityTracker()
    accountViewTracker.attach(views.accountsList)
    // The previous and next buttons pass the page index from the dot indicator straight to the
    // RecyclerView as an adapter position.
    views.previousAccountPage.setOnClickListener {
      views.accountsList.smoothScrollToPosition(
        previousAccountPage(),
      )
    }
    views.nextAccountPage.setOnClickListener {
      views.accountsList.smoothScrollToPosition(
        nextAccountPage(),
      )
    }
    views.viewAllAccountsButton.setOnSingleClickListener { showAccountList() }

    views.swipeRefresh.setProgressBackgroundColorSchemeColor(
      getColorIntFromAttr(requireContext(), R.attr.primary_content_background_color),
    )
    views.swipeRefresh.setColorSchemeColors(
      getColorIntFromAttr(requireContext(), R.attr.body_text_theme_color),
    )

    // On each pull, a sync starts, any earlier stop timer is cancelled, and a new one is posted
    // for REFRESH_ICON_DURATION. In this class the spinner is cleared only by this timer or by
    // onPause. For example, pulls at 0 ms and 300 ms stop the spinner at 800 ms.
    views.swipeRefresh.setOnRefreshListener {
      views.scrollView.clearFocus()
      syncUtil.sync()

      clearRefreshLayoutRunnable?.let(HandlerUtil::removeCallbacks)
      clearRefreshLayoutRunnable = Runnable {
        // The timer only clears the spinner if it is still showing, so it does nothing if the
        // spinner already stopped.
        if (views.swipeRefresh.isRefreshing) {
          clearRefreshLayoutAnimationAndDrawingCache()
        }
      }.also { HandlerUtil.postDelayed(it, REFRESH_ICON_DURATION) }
    }

    // The destination is chosen from requiresUserProfile in the view state current at click time,
    // not from the state at setup.
    views.userAvatar.setOnSingleClickListener {
      if (viewModel.viewState.value.requiresUserProfile) {
        navigateTo(DashboardDestinations.Dashboard.toAggUserProfile, SettingsDestinations.AggUserProfile.Args)
      } else {
        navigateTo(DashboardDestinations.Dashboard.toCoreUserProfile, SettingsDestinations.CoreUserProfile.Args)
      }
    }
    // The host context must implement UserNavigation, or this cast throws. Returning true consumes
    // the long press so no click follows it. render turns long clicks on or off with
    // switchUserEnabled.
    views.userAvatar.setOnLongClickListener {
      (context as UserNavigation).promptSwitchUser()
      true
    }

    views.organizeButtonText.setThemedDrawables(
      R.attr.toast_text_color,
      R.drawable.icon_outline_cards_24,
    )
    views.organizeButton.setOnSingleClickListener { organizeDashboard() }
    // Every scroll change recomputes the toolbar alpha from the clamped offset, so the toolbar is
    // fully opaque after 255 px of scroll.
    views.scrollView.setOnScrollChangeListener(
      NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        setToolbarAlpha(scrollViewBoundedScrollY())
      },
    )
    // These views are captured as locals and handed to AccountPagingCallback together with this
    // fragment.
    val dotPagingIndicator = views.dotPagingIndicator
    val numericPagingIndicator = views.numericPagingIndicator
    val previousAccountPage = views.previousAccountPage
    val nextAccountPage = views.nextAccountPage
    // Keeps the page indicators and paging buttons in sync with the carousel position.
    views.accountsList.addItemDecoration(
      PagingDecoration(
        AccountPagingCallback(dotPagingIndicator, numericPagingIndicator, this, previousAccountPage, nextAccountPage),
      ),
    )

    // Observed with the view lifecycle, so render never runs after onDestroyView and is registered
    // again for each new view.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)

    // Null events are ignored, and only a non-null conversation id navigates.
    viewModel.navigateToConversationEvent.observe(viewLifecycleOwner) {
      if (it != null) showConversationDetails(it)
    }

    viewModel.navigateToSupportEmail.observe(viewLifecycleOwner) {
      if (it != null) email(it)
    }

    // Each emission gives the controller a new timestamp value, even when the payload stays the
    // same.
    viewModel.invalidateCardManagement.observe(viewLifecycleOwner) {
      dashboardController.invalidateCardManagementTimestamp = System.currentTimeMillis()
    }

    viewModel.renderUserAvatar.observe(viewLifecycleOwner) {
      // Earlier photo requests for this view are cancelled before the new load, so only the latest
      // load targets the avatar.
      it?.let {
        userProfileUtil.cancelProfilePhotoRequests(views.userAvatar)
        userProfileUtil.loadProfilePhoto(it, views.userAvatar)
      }
    }

    (requireActivity() as WindowInsetRepositoryProvider).windowInsetRepository.insets.observe(
      viewLifecycleOwner,
    ) { insets ->
      val actionBarHeight = getDimensionFromAttr(requireContext(), R.attr.actionBarSize).toInt()
      // The greeting sits below the status bar and the toolbar. For example, a 24 px top inset and
      // a 56 px action bar give an 80 px top margin.
      views.greeting.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = insets.top + actionBarHeight
      }
      // The spinner's resting position clears the toolbar and inset plus its own diameter plus
      // 8dp. Passing false keeps the spinner from scaling as it moves.
      views.swipeRefresh.setProgressViewEndTarget(
        false,
        actionBarHeight
          + insets.top
          + views.swipeRefresh.progressCircleDiameter
          + ViewUtil.dipToPixels(requireContext(), 8f).toInt(),
      )
    }
  }

  /**
   * Cleans up everything that still refers to the old view hierarchy, because the fragment and its
   * lazy controller outlive it.
   */
  override fun onDestroyView() {
    super.onDestroyView()

    // The scroll listener calls setToolbarAlpha, which reads the scroll view, so it is detached
    // here.
    views.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    // Cancelling the pending runnables keeps them from touching views after they are destroyed.
    clearRefreshLayoutRunnable?.let(HandlerUtil::removeCallbacks)
    restoreScrollStateRunnable?.let(HandlerUtil::removeCallbacks)
    // The controller and its adapter outlive the view, so the adapter is detached to release the
    // old RecyclerView.
    views.dashboardRecycler.adapter = null
  }

  /**
   * Adds a one-shot layout listener each time view state is restored. On the next layout it
   * removes itself and scrolls the carousel to its first visible item, so listeners never pile up.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    views.accountsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
      ) {
        view.removeOnLayoutChangeListener(this)
        views.accountsList.scrollToPosition(
          (views.accountsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
        )
      }
    })
  }

  /**
   * The account mode used by the last render. It starts as null, so the first render with a mode
   * clears the carousel, which is still empty at that point.
   */
  private var lastAccountMode: DashboardAccountMode? = null

  /**
   * Called from render and, through the fragment passed to AccountPagingCallback, as the carousel
   * moves. Buttons already made gone by render are left alone. Shown buttons become invisible, not
   * gone, so their space is kept. For example, with 3 pages, index 0 hides previous and index 2
   * hides next.
   */
  internal fun renderPagingButtons(
    dotPagingIndicator: CirclePagingIndicator,
    previousAccountPage: ImageView,
    nextAccountPage: ImageView,
  ) {
    if (!previousAccountPage.isGone) {
      previousAccountPage.isInvisible = dotPagingIndicator.currentPageIndex == 0
    }

    if (!nextAccountPage.isGone) {
      nextAccountPage.isInvisible =
        (dotPagingIndicator.currentPageIndex + 1) == dotPagingIndicator.totalPages
    }
  }

  /**
   * One past the current page index, capped at totalPages. For example, index 1 of 3 gives 2.
   */
  private fun nextAccountPage() = (views.dotPagingIndicator.currentPageIndex + 1).coerceAtMost(views.dotPagingIndicator.totalPages)

  /**
   * One before the current page index, floored at 0, so page 0 stays at 0.
   */
  private fun previousAccountPage() = (views.dotPagingIndicator.currentPageIndex - 1).coerceAtLeast(0)

  /**
   * Turns one view state into the whole screen. It sets the toolbar, text and hero layout, chooses
   * between the inlined account row and the carousel, updates paging controls and both
   * controllers, and finally restores any pending scroll offset once.
   */
  private fun render(state: DashboardViewState) {
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.AlphaToolbar(
        state.institutionName.asStringProvider(),
        navigationIcon = NavigationIcon.Drawer,
        alpha = scrollViewBoundedScrollY(),
      ),
    )

    views.greeting.text = state.userGreeting.provideString(requireContext())
    views.accountSectionTitle.text = state.accountSectionTitle.provideString(requireContext())
    // The organize button is hidden while the dashboard still uses its default configuration.
    views.organizeButton.isGone = state.isDefaultConfig

    // The row is inlined only in multipane layouts, and only when the account state reduces to a
    // single account, a single total, or the empty view. For example, multipane with 1 account
    // inlines it, while 3 accounts use the carousel.
    val inlinedAccountRowAccounts = inlinedAccountRow(state.accountViewState?.displayAccounts)
    val displayInlinedAccountRow = dashboardDisplayConfiguration.isMultipane && !inlinedAccountRowAccounts.isNone()
    // Carousel models are built even when the row is inlined, because their totalPages value
    // drives the paging controls below.
    val accountsModels =
      accountModels(
        accountViewState = state.accountViewState,
        addConnectionEnabled = state.addConnectionEnabled,
        dashboardDisplayConfiguration = dashboardDisplayConfiguration,
        clickListener = ::showAccountDetails,
        addAccountClickListener = ::connectAnAccount,
        accountTotalsClickListener = ::showAccountTotal,
      )
    // The hero background ends at one of three guidelines. Inlined with more quick actions than
    // inlinedQuickActionsColumnCount uses the multi-row guideline; for example, 5 actions against
    // 4 columns. Inlined otherwise uses the inlined-row guideline. Everything else uses the
    // standard one.
    views.heroBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
      val quickActionsCount = state.accountViewState?.quickActions?.size ?: 0
      val multipleInlineQuickActionRows = quickActionsCount > dashboardDisplayConfiguration.inlinedQuickActionsColumnCount
      bottomToTop = when {
        displayInlinedAccountRow && multipleInlineQuickActionRows -> R.id.inlinedMultipleQuickActionRowsHeroBackgroundGuideline

        displayInlinedAccountRow -> R.id.inlinedAccountRowHeroBackgroundGuideline

        else -> R.id.standardHeroBackgroundGuideline
      }
    }

    // When inlined, the account row and quick actions go into the dashboard grid. Otherwise they
    // are reset to None and null, and addConnectionEnabled keeps its previous value.
    if (displayInlinedAccountRow) {
      dashboardController.inlinedAccountRow = inlinedAccountRowAccounts
      dashboardController.addConnectionEnabled = state.addConnectionEnabled
      dashboardController.quickActions = state.accountViewState?.quickActions
    } else {
      dashboardController.inlinedAccountRow = fourth(None)
      dashboardController.quickActions = null
    }

    // The standalone carousel and quick-action strip are hidden when the grid shows them inline.
    views.accountsList.isGone = displayInlinedAccountRow
    views.quickActions.isGone = displayInlinedAccountRow
    // Paging controls need more than one page and no inlined row. Dots show for 2 to 4 pages and
    // the numeric indicator for 5 or more. For example, 3 pages show dots, 7 show numbers, and 1
    // shows none.
    val totalPages = accountsModels.totalPages
    views.previousAccountPage.isVisible = !displayInlinedAccountRow && totalPages > 1
    views.nextAccountPage.isVisible = !displayInlinedAccountRow && totalPages > 1
    views.viewAllAccountsButton.isVisible = !displayInlinedAccountRow && totalPages > 1
    views.accountPagingIndicator.isVisible = !displayInlinedAccountRow && totalPages > 1
    views.dotPagingIndicator.isVisible = !displayInlinedAccountRow && totalPages in 2..4
    views.numericPagingIndicator.isVisible = !displayInlinedAccountRow && totalPages > 4
    // This runs after the visibility updates above, because it skips buttons that are gone.
    renderPagingButtons(
      dotPagingIndicator = views.dotPagingIndicator,
      previousAccountPage = views.previousAccountPage,
      nextAccountPage = views.nextAccountPage,
    )

    // The quick-action top margin is 0dp for a single page in a single-column multipane layout,
    // 16dp for any other single page, and 28dp when paging controls are shown.
    views.quickActions.updateLayoutParams<ConstraintLayout.LayoutParams> {
      topMargin =
        ViewUtil.dipToPixels(
          requireContext(),
          when {
            totalPages <= 1 && dashboardDisplayConfiguration.isMultipane && dashboardDisplayConfiguration.accountColumnCount == 1 -> 0f

            totalPages <= 1 -> 16f

            else -> 28f
          },
        ).toInt()
    }
    // The account menu anchors to the center guideline when the row is inlined, and to the right
    // guideline otherwise.
    views.accountMenu.updateLayoutParams<ConstraintLayout.LayoutParams> {
      rightToRight =
        if (displayInlinedAccountRow) {
          R.id.centerGuideline
        } else {
          R.id.rightGuideline
        }
    }
    // The listener is replaced on every render, so it captures the latest state's mode. If the
    // account state or its mode is null, clicking does nothing.
    views.accountMenu.setOnSingleClickListener {
      state.accountViewState?.mode?.let(::showAccountMenu)
    }

    views.userAvatar.isLongClickable = state.switchUserEnabled

    dashboardController.syncStatuses = state.syncStatuses
    // The last card shifts to the right column only in multipane layouts, even if the state asks
    // for it elsewhere.
    dashboardController.shiftLastCardToRightColumn = state.shiftLastPositionRight && dashboardDisplayConfiguration.isMultipane
    dashboardController.dashboardCardViewStates = state.dashboardCards

    // A null account state counts as a null mode in this comparison.
    if (lastAccountMode != state.accountViewState?.mode) {
      lastAccountMode = state.accountViewState?.mode
      // When the account mode changes, prevent diffing the account lists between views.
      views.accountsList.clear()
    }
    // Without the clear above, setModels diffs the new models against the previous ones.
    views.accountsList.setModels(accountsModels.models)
    // With no account state, the strip gets an empty list instead of null.
    quickActionsController.quickActions = state.accountViewState?.quickActions ?: emptyList()

    // The pending offset is applied by a runnable posted after 200 ms. The field is nulled right
    // away, so later renders do not scroll again.
    persistedScrollY?.let { scrollY ->
      restoreScrollStateRunnable = Runnable { views.scrollView.scrollY = scrollY }
        .also { HandlerUtil.postDelayed(it, 200L) }
      persistedScrollY = null
    }
  }

  /**
   * Reduces the account state to at most one inlined item. Null state, or two or more entries,
   * gives None. Zero entries gives EmptyView. Exactly one gives the account, or in Totals mode the
   * total. For example, Compact with one account gives first(account).
   */
  private fun inlinedAccountRow(displayAccounts: DisplayAccountsViewState?): Coproduct4<DisplayAccount, AccountTotal, EmptyView, None> = when (displayAccounts) {
    null ->
      fourth(None)

    is DisplayAccountsViewState.Compact -> when (displayAccounts.accounts.size) {
      0 ->
        third(EmptyView)

      1 ->
        first(displayAccounts.accounts[0])

      else ->
        fourth(None)
    }

    is DisplayAccountsViewState.Expanded -> when (displayAccounts.accounts.size) {
      0 ->
        third(EmptyView)

      1 ->
        first(displayAccounts.accounts[0])

      else ->
        fourth(None)
    }

    is DisplayAccountsViewState.Totals -> when (displayAccounts.totals.size) {
      0 ->
        third(EmptyView)

      1 ->
        second(displayAccounts.totals[0])

      else ->
        fourth(None)
    }
  }

  /**
   * The host activity must implement both callback interfaces, or these casts throw. Toolbar alpha
   * is reapplied because the toolbar configuration is shared with other screens.
   */
  override fun onResume() {
    super.onResume()

    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
      SelectableNavigationItem.Dashboard,
    )
    (requireActivity() as BackgroundImageCallbacks).hideBackgroundImage()

    setToolbarAlpha(scrollViewBoundedScrollY())
  }

  /**
   * The offset is recorded before super.onPause so onSaveInstanceState and the next render can
   * restore it. The spinner is also stopped so it is not left running.
   */
  override fun onPause() {
    persistedScrollY = views.scrollView.scrollY
    clearRefreshLayoutAnimationAndDrawingCache()
    super.onPause()
  }

  /**
   * Clamps the offset to the 0..255 alpha range. For example, 400 gives 255 and an overscroll of
   * -10 gives 0.
   */
  private fun scrollViewBoundedScrollY() = views.scrollView.scrollY.coerceAtLeast(0).coerceAtMost(255)

  /**
   * Builds the same toolbar configuration as render, but reads the institution name from the view
   * model's current state.
   */
  private fun setToolbarAlpha(alphaInt: Int) {
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.AlphaToolbar(
        viewModel.viewState.value.institutionName.asStringProvider(),
        navigationIcon = NavigationIcon.Drawer,
        alpha = alphaInt,
      ),
    )
  }

  /**
   * The sheet is created through the child fragment manager's fragment factory, not a constructor
   * call, so the factory can supply what it needs. The current mode and default-config flag go in
   * through withMode.
   */
  internal fun showAccountMenu(currentMode: DashboardAccountMode) {
    (
      childFragmentManager.fragmentFactory
        .instantiate(
          requireActivity().classLoader,
          AccountMenuDialogFragment::class.java.name,
        ) as AccountMenuDialogFragment
      ).withMode(currentMode, viewModel.viewState.value.isDefaultConfig)
      .show(childFragmentManager, TAG_MENU_BOTTOM_SHEET)
  }

  /**
   * Picks the menu sheet for the card's type. Ad, Loading and Support cards have no menu, so the
   * safe calls skip withCardConfig and show. Every sheet shares TAG_MENU_BOTTOM_SHEET with the
   * account menu.
   */
  internal fun showDashboardCardMenu(cardViewState: DashboardCardViewState) {
    when (cardViewState) {
      is DashboardCardViewState.AggregationTransfers ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            AggregationTransferCardMenuDialogFragment::class.java.name,
          ) as AggregationTransferCardMenuDialogFragment

      is DashboardCardViewState.Ad ->
        null

      is DashboardCardViewState.CardManagement ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            CardManagementCardMenuDialogFragment::class.java.name,
          ) as CardManagementCardMenuDialogFragment

      is DashboardCardViewState.Loading ->
        null

      is DashboardCardViewState.Messages ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            MessageCardMenuDialogFragment::class.java.name,
          ) as MessageCardMenuDialogFragment

      is DashboardCardViewState.PluginFramework ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            PluginFrameworkCardMenuDialogFragment::class.java.name,
          ) as PluginFrameworkCardMenuDialogFragment

      is DashboardCardViewState.Payments ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            PaymentCardMenuDialogFragment::class.java.name,
          ) as PaymentCardMenuDialogFragment

      is DashboardCardViewState.RemoteDeposits ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            RemoteDepositCardMenuDialogFragment::class.java.name,
          ) as RemoteDepositCardMenuDialogFragment

      is DashboardCardViewState.Support ->
        null

      is DashboardCardViewState.Transactions ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            TransactionCardMenuDialogFragment::class.java.name,
          ) as TransactionCardMenuDialogFragment

      is DashboardCardViewState.Transfers ->
        childFragmentManager.fragmentFactory
          .instantiate(
            requireActivity().classLoader,
            TransferCardMenuDialogFragment::class.java.name,
          ) as TransferCardMenuDialogFragment
    }?.withCardConfig(cardViewState.config, viewModel.viewState.value.isDefaultConfig)
      ?.show(childFragmentManager, TAG_MENU_BOTTOM_SHEET)
  }

  /**
   * Exposes the view model's event for closing the card menu sheet through
   * DashboardCardMenuCallbacks.
   */
  override fun dismiss(): SingleLiveEvent<Unit> = viewModel.dismissCardMenuSheet

  /**
   * Exposes the view model's event carrying the configuration whose update failed, so the caller
   * can offer a retry with it.
   */
  override fun showUpdateError(): SingleLiveEvent<DashboardConfiguration> = viewModel.showErrorSnackbarForFailedConfiguration

  override fun onRetryUpdateConfiguration(updatedDashboardConfiguration: DashboardConfiguration) {
    viewModel.onRetryUpdateConfiguration(updatedDashboardConfiguration)
  }

  /**
   * Exposes whether a configuration update is in progress.
   */
  override fun isUpdatingConfiguration(): NonNullMutableLiveData<Boolean> = viewModel.isUpdatingConfiguration

  override fun onAccountModeSelected(mode: DashboardAccountMode) {
    viewModel.onAccountModeSelected(mode)
  }

  override fun onCardSizeSelected(
    id: DashboardCardId,
    size: DashboardCardSize,
  ) {
    viewModel.onCardSizeSelected(id, size)
  }

  override fun organizeDashboard() {
    navigateTo(
      DashboardDestinations.Dashboard.toOrganizeDashboard,
      DashboardDestinations.OrganizeDashboardFlow.Args,
    )
  }

  override fun openAnAccount() {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountProcessContainer,
      AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.OPEN_ACCOUNT),
    )
  }

  override fun connectAnAccount() {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountProcessContainer,
      AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION),
    )
  }

  override fun organizeAccounts() {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountReorder,
      AccountDestinations.AccountReorder.Args,
    )
  }

  /**
   * The developer option is checked on each call, so toggling it takes effect on the next click.
   */
  override fun showTransactionSearch() {
    if (developerOptionsManager.transactionListV2Enabled) {
      navigateTo(
        DashboardDestinations.Dashboard.toTransactionSearchV2,
        TransactionDestinations.TransactionSearchListV2.Args(),
      )
    } else {
      navigateTo(
        DashboardDestinations.Dashboard.toTransactionSearch,
        TransactionDestinations.TransactionSearchList.Args(),
      )
    }
  }

  /**
   * Delegates to the view model and navigates nowhere itself.
   */
  override fun startMessage() {
    viewModel.onSendMessage()
  }

  override fun showTravelNotices() {
    navigateTo(DashboardDestinations.Dashboard.toTravelNotices, TravelNoticesDestinations.TravelNotices.Args)
  }

  /**
   * Routes quick actions to their start methods. Documents is matched by type because it is a
   * class; every other case is a single instance. Any action not listed does nothing.
   */
  internal fun onQuickActionClicked(quickAction: AccountQuickAction) {
    when (quickAction) {
      AccountQuickAction.Deposit -> startDeposit()

      AccountQuickAction.Pay -> startPayment()

      AccountQuickAction.Transfer -> startTransfer()

      AccountQuickAction.AggregationTransfer -> startAggregationTransfer()

      AccountQuickAction.Message -> startMessage()

      AccountQuickAction.Zelle -> startZellePayment()

      is AccountQuickAction.Documents -> startDocuments()

      AccountQuickAction.MemberTransfer -> startMemberTransfer()

      else -> Unit
    }
  }

  internal fun call(phoneNumber: String) {
    requireContext().callPhoneNumber(phoneNumber)
  }

  /**
   * Splits a comma-separated string into separate recipients without trimming. For example,
   * "a@x,b@y" gives two addresses.
   */
  internal fun email(emailAddress: String) {
    requireContext().launchSendFeedback(emailAddress.split(","), "".right())
  }

  internal fun showInstitutionLocations() {
    navigateTo(
      DashboardDestinations.Dashboard.toLocations,
      InstitutionDestinations.Locations.Args,
    )
  }

  internal fun showSupport() {
    navigateTo(
      DashboardDestinations.Dashboard.toSupport,
      InstitutionDestinations.Support.Args,
    )
  }

  internal fun showTransactionDetails(
    transactionId: TransactionId,
    accountId: AccountId,
  ) {
    navigateTo(
      DashboardDestinations.Dashboard.toTransactionDetails,
      TransactionDestinations.TransactionDetails.Args(
        accountId = accountId.id,
        transactionId = transactionId.id,
      ),
    )
  }

  internal fun showPaymentCardDetails(
    accountId: AccountId,
    cardId: CardId,
  ) {
    navigateTo(
      DashboardDestinations.Dashboard.toCardDetails,
      PaymentCardDestinations.CardDetails.Args(
        accountId = accountId.id,
        cardId = cardId.id,
      ),
    )
  }

  /**
   * The RDC provider is read from the current view state at click time. A null provider is logged
   * and ignored. DEFAULT and VERTIFI open the deposit container with startProcess set, ENSENTA
   * opens its own flow, and any other provider does nothing.
   */
  internal fun startDeposit() {
    val rdcProvider = viewModel.viewState.value.rdcProvider
    if (rdcProvider == null) {
      Logs.logMessage("No RDC provider available. Unable to start a deposit.")
      return
    }
    when (rdcProvider) {
      RdcProvider.DEFAULT, RdcProvider.VERTIFI -> navigateTo(
        DashboardDestinations.Dashboard.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.Args(
          startProcess = true,
        ),
      )

      RdcProvider.ENSENTA -> navigateTo(
        DashboardDestinations.Dashboard.toEnsenta,
        EnsentaDestinations.EnsentaDepositFlow.Args,
      )

      else -> Unit
    }
  }

  /**
   * Uses the same deposit container as startDeposit, but passes a deposit id instead of
   * startProcess.
   */
  internal fun showDepositDetails(depositId: DepositId) {
    navigateTo(
      DashboardDestinations.Dashboard.toDepositProcessContainer,
      DepositDestinations.DepositProcessContainer.Args(
        depositId = depositId.id,
      ),
    )
  }

  /**
   * Uses the deposit container with default arguments, with neither a deposit id nor startProcess
   * set.
   */
  internal fun showDepositList() {
    navigateTo(
      DashboardDestinations.Dashboard.toDepositProcessContainer,
      DepositDestinations.DepositProcessContainer.Args(),
    )
  }

  internal fun showPayeeList() {
    navigateTo(
      DashboardDestinations.Dashboard.toPayments,
      PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentsLanding),
    )
  }

  internal fun showPaymentDetails(paymentId: PaymentId) {
    navigateTo(
      DashboardDestinations.Dashboard.toPayments,
      PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentDetails(paymentId.id)),
    )
  }

  internal fun startPayment() {
    navigateTo(
      DashboardDestinations.Dashboard.toPayments,
      PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentProcess()),
    )
  }

  /**
   * Goes to the same destination with the same entry point as startTransfer.
   */
  internal fun startAggregationTransfer() {
    navigateTo(
      DashboardDestinations.Dashboard.toTransferProcessContainer,
      TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromNothing()),
    )
  }

  internal fun startTransfer() {
    navigateTo(
      DashboardDestinations.Dashboard.toTransferProcessContainer,
      TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromNothing()),
    )
  }

  /**
   * Uses the transfer container with an entry point built from the transfer id.
   */
  internal fun showTransferDetails(transferId: TransferId) {
    navigateTo(
      DashboardDestinations.Dashboard.toTransferProcessContainer,
      TransferDestinations.TransferProcessContainer.Args(TransferEntryPoint.fromTransfer(transferId.id)),
    )
  }

  /**
   * Uses the transfer container with default arguments and no entry point given.
   */
  internal fun showTransferList() {
    navigateTo(
      DashboardDestinations.Dashboard.toTransferProcessContainer,
      TransferDestinations.TransferProcessContainer.Args(),
    )
  }

  internal fun showAccountDetails(accountId: AccountId) {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountDetails,
      AccountDestinations.AccountDetails.Args(accountId.id),
    )
  }

  /**
   * Each display type maps to the filter of the same name. The when is exhaustive, so adding a
   * DisplayAccountType constant breaks compilation here until it is mapped.
   */
  internal fun showAccountTotal(displayAccountType: DisplayAccountType) {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountList,
      AccountDestinations.AccountList.Args(
        accountFilterType =
          when (displayAccountType) {
            DisplayAccountType.CASH -> AccountFilterType.CASH
            DisplayAccountType.CREDIT -> AccountFilterType.CREDIT
            DisplayAccountType.BORROWED -> AccountFilterType.BORROWED
            DisplayAccountType.INVESTMENTS -> AccountFilterType.INVESTMENTS
          },
      ),
    )
  }

  /**
   * Forwarded to the view model, which owns the card's enabled state.
   */
  internal fun onCardToggled(
    cardId: CardId,
    cardType: CardType,
    isEnabled: Boolean,
  ) {
    viewModel.onCardToggled(cardId, cardType, isEnabled)
  }

  private fun showAccountList() {
    navigateTo(
      DashboardDestinations.Dashboard.toAccountList,
      AccountDestinations.AccountList.Args(),
    )
  }

  /**
   * This is the only navigation in the class wrapped in NavigationDebounce.debounce.
   */
  private fun startZellePayment() {
    NavigationDebounce.debounce {
      navigateTo(
        DashboardDestinations.Dashboard.toZelle,
        ZelleDestinations.MainFlow.Args(
          actions = ZelleActions.showAllActions(),
        ),
      )
    }
  }

  private fun startMemberTransfer() {
    navigateTo(DashboardDestinations.Dashboard.toMemberTransfers, MemberTransferDestinations.MemberTransfer.Args)
  }

  private fun startDocuments() {
    navigateTo(
      DashboardDestinations.Dashboard.toDocuments,
      DocumentDestinations.Documents.Args(),
    )
  }

  internal fun showMessageDetails(messageId: MessageId) {
    navigateTo(
      DashboardDestinations.Dashboard.toMessageDetails,
      MessageDestinations.MessageDetails.Args(messageId.id),
    )
  }

  internal fun showAlertDetails(alertId: AlertId) {
    navigateTo(
      DashboardDestinations.Dashboard.toAlertDetails,
      MessageDestinations.AlertDetails.Args(alertId.id),
    )
  }

  internal fun showConversationDetails(conversationId: ConversationId) {
    navigateTo(
      DashboardDestinations.Dashboard.toConversationDetails,
      MessageDestinations.ConversationDetails.Args(conversationId.id),
    )
  }

  internal fun showMessageList() {
    navigateTo(
      DashboardDestinations.Dashboard.toMessagesList,
      MessageDestinations.MessageList.Args,
    )
  }

  /**
   * The primary action passes the institution link id and no url, while pluginInternalLinkClicked
   * passes a url and no link id. Both go to the same plugin card destination.
   */
  internal fun pluginFrameworkPrimaryAction(
    cardTitle: String,
    institutionLinkId: String,
  ) {
    navigateTo(
      DashboardDestinations.Dashboard.toPluginCard,
      DashboardDestinations.PluginCardAction.Args(
        title = cardTitle,
        institutionLinkId = institutionLinkId,
        url = null,
      ),
    )
  }

  internal fun retryPluginCardUrl() {
    viewModel.getNewPluginUrl()
  }

  internal fun pluginInternalLinkClicked(
    cardTitle: String,
    url: String,
  ) {
    navigateTo(
      DashboardDestinations.Dashboard.toPluginCard,
      DashboardDestinations.PluginCardAction.Args(title = cardTitle, institutionLinkId = null, url = url),
    )
  }

  internal fun pluginDeepLinkClicked(deepLink: DeepLink) {
    deepLinkNavigator.navigateToDeeplink(this, deepLink)
  }

  /**
   * Navigates to the ad first, then reports a click-through only when a token is present.
   */
  internal fun adClicked(
    url: String,
    token: String?,
  ) {
    adNavigator.navigateToAd(this, url)
    token?.let(viewModel::reportAdClickthrough)
  }

  /**
   * Almost every navigation goes through here with a Parcelable argument object. The exceptions
   * are deep links and ads, which their own navigators handle.
   */
  private fun navigateTo(
    destinationId: Int,
    navArgs: Parcelable,
  ) {
    findNavController().safeNavigate(destinationId, navArgs)
  }

  /**
   * Back from the dashboard finishes the host activity instead of popping the back stack, and
   * reports the event as handled.
   */
  override fun navigateBack(): Boolean {
    requireActivity().finish()
    return true
  }

  override fun navigateUp(): Boolean = false

  /**
   * KEY_SCROLL_Y is the bundle key for the saved scroll offset. REFRESH_ICON_DURATION is how long,
   * in milliseconds, the refresh spinner stays up after each pull.
   */
  private companion object {
    private const val KEY_SCROLL_Y = "Dashboard Scroll Y"
    private const val REFRESH_ICON_DURATION = 500L
    /**
     * One tag shared by the account menu and all card menu sheets.
     */
    const val TAG_MENU_BOTTOM_SHEET = "DashboardCardMenuBottomSheet"
  }
}
