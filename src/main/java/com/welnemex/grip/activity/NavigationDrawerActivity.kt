/*
 * Hosts a screen shell with a left drawer listing destinations, an optional right drawer for
 * developer options, a toolbar whose look follows a shared ToolbarViewModel, and a NavHostFragment
 * in the fragment frame that holds the actual screens. onCreate wires things in a fixed order:
 * inject, set the content view, look up views, apply insets, install the toolbar, register drawer
 * callbacks. It then observes the drawer view model, whose states reach the drawer list, footer
 * and developer drawer through render. Toolbar state is observed from onPostCreate and drives
 * title, navigation icon, colors, the full-screen flag and the status bar. Back and up presses go
 * first to open drawers, then to the primary fragment, then to the navigation controller, and
 * drawer state changes are posted on the event bus.
 */
package com.welnemex.grip.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.AnimatorUtil
import com.welnemex.android.common.ui.ColorModeAttribute
import com.welnemex.android.common.ui.ColorUtil
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StatusBarBackground
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ToolbarViewModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getColorModeFromAttr
import com.welnemex.android.common.ui.getDimensionFromAttr
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewDeveloperOptionsBinding
import com.welnemex.grip.event.DrawerStateChangedEvent
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.navigation.drawer.NavigationDrawerController
import com.welnemex.grip.navigation.drawer.NavigationDrawerUserFooterView
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewState
import com.welnemex.grip.navigation.dsl.setDeveloperOptionsGraph
import com.welnemex.grip.widget.BackgroundImage
import com.welnemex.grip.widget.KeyboardListenerEditText
import com.welnemex.grip.widget.NavigationDrawerLayout
import com.welnemex.grip.widget.ToolbarSpinner
import com.squareup.otto.Produce
import javax.inject.Inject

/**
 * Subclasses supply the drawer layout through navigationDrawerLayoutResourceId and react to the
 * drawer settling open or closed through the two abstract hooks; render may be extended but must
 * call super.
 */
abstract class NavigationDrawerActivity :
    BaseActivity(),
    BaseNavigationFragmentCallbacks,
    ScreenCallbacks {
    interface BaseFragmentListener {
        fun handleOnUpPress()
    }

    /**
     * Built by a factory that constructs a fresh ToolbarViewModel; the viewModels delegate keeps
     * the same instance across configuration changes, so toolbar state survives recreation.
     */
    override val toolbarViewModel: ToolbarViewModel by viewModels {
        viewModelFactory {
            ToolbarViewModel()
        }
    }

    /**
     * Registered with the bus only between onResume and onPause; postDrawerStateUpdatedEvent also
     * calls it directly to build each posted event.
     */
    private val drawerStateChangeProducer by lazy { DrawerStateChangeProducer() }

    /**
     * Theme-derived status bar icon modes, resolved once on first use and handed to each toolbar
     * state in onPostCreate, which picks the one that applies.
     */
    private val heroBackgroundColorMode by lazy { getColorModeFromAttr(R.attr.hero_status_bar_mode) }
    private val toolbarColorMode by lazy { getColorModeFromAttr(R.attr.status_bar_mode) }
    private val actionModeColorMode by lazy { getColorModeFromAttr(R.attr.status_bar_action_mode) }
    private val primaryBackgroundColorMode by lazy { getColorModeFromAttr(R.attr.status_bar_primary_background_mode) }

    private var actionModeShowing: Boolean = false
    /**
     * Background color the toolbar last settled on. animateToolbarColorTo animates from it and
     * only updates it when its animation ends, while the alpha toolbar writes it directly; it is
     * seeded from the theme in setActivityVariables.
     */
    private var currentToolbarBackgroundColor: Int = 0
    private val navigationDrawerStateHandler by lazy { NavigationDrawerStateHandler() }
    private val toolbarBackgroundColor by lazy { getColorIntFromAttr(R.attr.toolbar_color) }
    private val toolbarIconColor by lazy { getColorIntFromAttr(R.attr.toolbar_button_color) }
    private val toolbarTitleColor by lazy { getColorIntFromAttr(R.attr.toolbar_title_color) }
    private val transparentNavIconColor by lazy { getColorIntFromAttr(R.attr.hero_text_color) }
    private var defaultNavigateUpIcon: Drawable? = null
    /**
     * Stays null until a view state first enables developer options; render inflates it at most
     * once, and the inset observer pads its toolbar only when it exists.
     */
    var devOptionsBinding: ViewDeveloperOptionsBinding? = null

    /**
     * Drawer item of the current screen; read back from saved state or the intent, saved again in
     * onSaveInstanceState, and compared in navigate to skip navigating to the screen already
     * shown.
     */
    private var selectedNavigationItem: SelectableNavigationItem? = null

    @Inject
    lateinit var navigationDrawerViewModelFactory: NavigationDrawerViewModel.Factory
    /**
     * Created through the injected factory, so nothing may touch it before
     * activityComponent.inject runs at the start of onCreate.
     */
    val viewModel: NavigationDrawerViewModel by lazy {
        navigationDrawerViewModelFactory.create(this)
    }

    @Inject
    lateinit var userProfileUtil: UserProfileUtil

    /**
     * Spoken description of the current screen, used by updateDrawerLayoutDescription and saved
     * with the instance state; it falls back to the theme's institution name.
     */
    lateinit var screenDescriptionText: CharSequence

    protected abstract val navigationDrawerLayoutResourceId: Int

    lateinit var backgroundImage: BackgroundImage
    lateinit var fragmentFrame: View
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var drawer: NavigationDrawerLayout

    lateinit var navigationDrawerView: View
    lateinit var navigationDrawerRecycler: RecyclerView
    lateinit var navigationDrawerUserFooter: NavigationDrawerUserFooterView

    lateinit var navigationDrawerController: NavigationDrawerController

    lateinit var toolbar: DynamicIconColorToolbar
    lateinit var toolbarSpinner: ToolbarSpinner
    lateinit var toolbarSpinnerContainer: View
    lateinit var toolbarSearchEditText: KeyboardListenerEditText

    /**
     * FrameLayout wrapping the right drawer developer options view.
     */
    lateinit var rightDrawer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before anything reads viewModel, navigationDrawerViewModelFactory or
        // userProfileUtil.
        activityComponent.inject(this)

        setContentView(R.layout.activity_navigation_drawer)

        // Only a fresh launch gets the bounds transition; a restore after recreation skips it.
        if (savedInstanceState == null) {
            window.enterTransition = ChangeBounds()
        }

        // Saved state takes priority over the launch intent, so a restored selection and
        // description replace the ones first passed in.
        getBundleExtras(savedInstanceState ?: intent.extras)
        // Order matters: views must be looked up before insets are applied, the toolbar must exist
        // before it becomes the support action bar, and the home-button flags need that action
        // bar.
        setActivityVariables()
        setupEdgeToEdgeLayout()
        setSupportActionBar(toolbar)
        setNavigationDrawerToggle()
        setNavigationDrawerCallbacks()

        // The hidden close control only gets a click action while touch exploration is on, so it
        // can close the drawer in that mode.
        if (AccessibilityUtil.isTouchExplorationEnabled(context)) {
            findViewById<View>(R.id.hidden_drawer_close).setOnClickListener {
                closeNavigationDrawer()
            }
        }

        // Shared by the drawer list and the footer, so both route picks through the view model
        // with this activity as the navigator.
        val onNavigate: (NavigationDrawerObject<*>) -> Unit = {
            viewModel.onNavigate(it, this)
        }

        // Keep the drawer list clear of the footer's height plus a 16dp gap
        navigationDrawerUserFooter.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
            navigationDrawerRecycler.setPadding(
                navigationDrawerRecycler.paddingLeft,
                navigationDrawerRecycler.paddingTop,
                navigationDrawerRecycler.paddingRight,
                (bottom - top + ViewUtil.dipToPixels(v.context, 16f)).toInt(),
            )
        }
        // The footer listener above sets only the recycler's bottom padding, for example a 120px
        // footer at density 2 gives 120 + 32 = 152px, while the inset observer sets only its top
        // padding, so neither overwrites the other.
        navigationDrawerController = NavigationDrawerController(onNavigate)

        navigationDrawerUserFooter.onNavigateListener = onNavigate

        navigationDrawerRecycler.layoutManager = LinearLayoutManager(context)
        // The controller owns the adapter; render later feeds it each view state through its data
        // property.
        navigationDrawerRecycler.adapter = navigationDrawerController.adapter

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        toolbarSearchEditText.addAfterTextChangedListener {
            toolbarViewModel.onSearchTextChanged(it.toString())
        }

        // Spinner picks are reported by position only; the choices come from the array resource of
        // the Spinner toolbar configuration.
        toolbarSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    toolbarViewModel.onSpinnerSelectionChanged(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

        // Every new drawer state goes through render, which subclasses may extend.
        viewModel.viewState.observe(this) { render(it) }

        // Null or empty lists are ignored, so a snackbar appears only when at least one attachment
        // failed.
        viewModel.showFailedAttachmentUploads.observe(this) { failedFiles ->
            if (!failedFiles.isNullOrEmpty()) {
                val message = MessageUtil.getAttachmentFailureMessage(failedFiles)
                makeSnackbar(message.provideString(this), R.attr.toast_background_color, R.attr.toast_text_color)
                    .show()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Each toolbar state updates the toolbar, the status bar icon mode and the status bar
        // color together.
        toolbarViewModel.toolbarState.observe(this) { state ->
            renderToolbarConfiguration(state.configuration)
            this.updateLightStatusBarIcons(
                state.statusBarIconColorMode(
                    heroBackgroundColorMode,
                    toolbarColorMode,
                    actionModeColorMode,
                    primaryBackgroundColorMode,
                ),
            )
            // DARK means black at alpha 51 of 255, about 20% opaque; TRANSPARENT lets content laid
            // out under the status bar show through, which depends on the edge-to-edge flags.
            this.window.statusBarColor =
                when (state.statusBarBackgroundColor) {
                    StatusBarBackground.ACTION_MODE_COLOR -> getColorIntFromAttr(R.attr.status_bar_action_mode_color)
                    StatusBarBackground.TRANSPARENT -> Color.TRANSPARENT
                    StatusBarBackground.DARK -> ColorUtils.setAlphaComponent(Color.BLACK, 51)
                }
        }
    }

    /**
     * Each visible mode sets its own toolbar visibility, full-screen flag, title display, search
     * field and spinner state, since the previous mode may have changed any of them. HiddenToolbar
     * only hides the toolbar and enters full screen, leaving the other settings as they were.
     */
    private fun renderToolbarConfiguration(configuration: ToolbarConfiguration) {
        when (configuration) {
            is ToolbarConfiguration.AlphaToolbar -> {
                toolbar.apply {
                    title = configuration.title.provideString(this@NavigationDrawerActivity)
                    subtitle = configuration.subtitle
                }
                renderNavigationIcon(configuration.navigationIcon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.visibility = View.GONE
                toolbarSpinnerContainer.visibility = View.GONE
                // Alpha runs from 0 to 255 and is turned into a fraction for blending the icon
                // color between the hero text color and the normal button color; alpha 51 gives
                // 0.2.
                val toolbarNavIconInterpolatedColor =
                    ColorUtil.interpolatedColor(
                        transparentNavIconColor,
                        toolbarIconColor,
                        configuration.alpha / 255f,
                    )
                val toolbarTitleAlphaColor = ColorUtils.setAlphaComponent(toolbarTitleColor, configuration.alpha)
                // Set directly with no animation and recorded, so a later animateToolbarColorTo
                // starts from this partly transparent color; title and background share the same
                // alpha.
                currentToolbarBackgroundColor = ColorUtils.setAlphaComponent(toolbarBackgroundColor, configuration.alpha)
                toolbar.apply {
                    setTitleTextColor(toolbarTitleAlphaColor)
                    setBackgroundColor(currentToolbarBackgroundColor)
                    setNavigationIconColor(toolbarNavIconInterpolatedColor)
                    elevation = resources.getDimension(R.dimen.toolbar_elevation)
                }
            }
            is ToolbarConfiguration.BlackAndWhite -> {
                // Animated from currentToolbarBackgroundColor; nothing runs if that color is
                // already black.
                animateToolbarColorTo(Color.BLACK)
                renderNavigationIcon(configuration.navigationIcon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.visibility = View.GONE
                toolbarSpinnerContainer.visibility = View.GONE
                toolbar.apply {
                    title = configuration.title.provideString(this@NavigationDrawerActivity)
                    subtitle = configuration.subtitle
                    setTitleTextColor(Color.WHITE)
                    setNavigationIconColor(Color.WHITE)
                    elevation = resources.getDimension(R.dimen.toolbar_elevation)
                }
            }
            ToolbarConfiguration.HiddenToolbar -> {
                setToolbarVisibility(View.GONE)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
            }
            is ToolbarConfiguration.Search -> {
                animateToolbarColorTo(getColorIntFromAttr(R.attr.primary_content_background_color))
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSpinnerContainer.visibility = View.GONE
                // The hint and starting query are applied on every render of this state, replacing
                // whatever text the field held.
                toolbarSearchEditText.apply {
                    hint = configuration.hint.provideString(this@NavigationDrawerActivity)
                    visibility = View.VISIBLE
                    setText(configuration.startingQuery)
                }
                // Title display is switched off after the shared setup enabled it, so the title is
                // hidden while the search field shows.
                supportActionBar?.setDisplayShowTitleEnabled(false)
                toolbar.apply {
                    setNavigationIconColor(getColorIntFromAttr(R.attr.body_text_primary_color))
                    elevation = resources.getDimension(R.dimen.toolbar_elevation)
                }
            }
            is ToolbarConfiguration.Spinner -> {
                // A new adapter is built from the configuration's resources on every render of
                // this state, and the selection is reset to the initial position.
                val spinnerAdapter =
                    ArrayAdapter.createFromResource(
                        this,
                        configuration.choiceArrayResId,
                        configuration.itemLayoutResId,
                    ).apply {
                        setDropDownViewResource(configuration.dropdownItemLayoutResId)
                    }
                renderNavigationIcon(configuration.icon)
                animateToolbarColorTo(toolbarBackgroundColor)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.visibility = View.GONE
                toolbarSpinner.apply {
                    adapter = spinnerAdapter
                    setSelection(configuration.initialSelectionPosition)
                    setDropdownListName(configuration.dropdownListName)
                }
                toolbarSpinnerContainer.visibility = View.VISIBLE
                toolbar.apply {
                    setNavigationIconColor(getColorIntFromAttr(R.attr.toolbar_button_color))
                    elevation = resources.getDimension(R.dimen.toolbar_elevation)
                }
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            is ToolbarConfiguration.Standard -> {
                animateToolbarColorTo(toolbarBackgroundColor)
                renderNavigationIcon(configuration.navigationIcon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.visibility = View.GONE
                toolbarSpinnerContainer.visibility = View.GONE

                toolbar.apply {
                    title = configuration.title.provideString(this@NavigationDrawerActivity)
                    subtitle =
                        configuration.subtitle?.provideString(this@NavigationDrawerActivity)
                    setTitleTextColor(toolbarTitleColor)
                    setNavigationIconColor(
                        getColorIntFromAttr(R.attr.toolbar_button_color),
                    )
                    // Here the elevation comes from the configuration as a dimension resource id;
                    // the other visible modes use the fixed toolbar elevation.
                    elevation = resources.getDimension(configuration.elevation)
                }
            }
        }
    }

    /**
     * Sets icon, click action and spoken label together so they always match; Cancel and UpArrow
     * differ only in icon and label, and both go through currentFragmentOnUpPressed.
     */
    private fun renderNavigationIcon(icon: NavigationIcon) {
        when (icon) {
            NavigationIcon.Drawer -> {
                toolbar.apply {
                    setNavigationIcon(R.drawable.icon_outline_menu_24)
                    this.setNavigationOnClickListener {
                        openNavigationDrawer()
                    }
                    setNavigationContentDescription(R.string.drawer_open)
                }
            }
            NavigationIcon.Cancel -> {
                toolbar.apply {
                    setNavigationIcon(R.drawable.icon_close_button)
                    setNavigationOnClickListener { currentFragmentOnUpPressed() }
                    setNavigationContentDescription(R.string.cancel)
                }
            }
            NavigationIcon.UpArrow -> {
                toolbar.apply {
                    setNavigationIcon(R.drawable.icon_outline_arrowback_24)
                    setNavigationOnClickListener { currentFragmentOnUpPressed() }
                    setNavigationContentDescription(R.string.navigate_up)
                }
            }
        }
    }

    /**
     * Override this method to apply view state to the UI elements. Be sure to call super.render
     * in any subclass implementations.
     *
     * @param viewState current state of the navigation drawer
     */
    protected open fun render(viewState: NavigationDrawerViewState) {
        navigationDrawerController.data = viewState
        navigationDrawerUserFooter.render(viewState, userProfileUtil)

        // Inflate dev options view when feature enabled for the first time
        if (viewState.devOptionsEnabled && devOptionsBinding == null) {
            // Inflated straight into rightDrawer; the null check on devOptionsBinding limits this
            // to a single inflation even though render runs for every state.
            val binding =
                ViewDeveloperOptionsBinding.inflate(layoutInflater, rightDrawer, true)
            setupDevOptionsUi(binding)
            devOptionsBinding = binding
        }

        // With developer options off, the right drawer is locked closed and cannot be swiped open.
        setDrawerLocked(rightDrawer, !viewState.devOptionsEnabled)
    }

    private fun setupDevOptionsUi(binding: ViewDeveloperOptionsBinding) {
        // Finds the NavHostFragment by the id of the view just inflated and attaches the developer
        // options graph to its controller.
        val navHost = supportFragmentManager.findFragmentById(binding.rightDrawerContent.id) as NavHostFragment
        val navController = navHost.navController
        navController.setDeveloperOptionsGraph()

        // Toolbar setup
        val navigationIcon = binding.rightDrawerToolbar.navigationIcon
        val primaryTint = getColorIntFromAttr(R.attr.toolbar_button_color)
        binding.rightDrawerToolbar.setTitleTextColor(getColorIntFromAttr(R.attr.toolbar_title_color))
        // SRC_IN recolors the icon with the toolbar button color while keeping its shape; the null
        // check covers a toolbar without a navigation icon.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(primaryTint, PorterDuff.Mode.SRC_IN)
            navigationIcon.invalidateSelf()
        }
        // On the root developer options screen the button closes the right drawer; on any deeper
        // screen it pops one step back within that graph.
        binding.rightDrawerToolbar.setNavigationOnClickListener {
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == DeveloperOptionsDestinations.DeveloperOptions.id) {
                closeDevOptionsDrawer()
            } else {
                navController.popBackStack()
            }
        }
    }

    override fun coordinator(): CoordinatorLayout {
        return coordinatorLayout
    }

    override fun onResume() {
        super.onResume()
        // With Otto, registering an object that has a @Produce method makes the bus hand its
        // current value to subscribers of that event type, so they get the drawer state without
        // waiting for a change.
        bus.register(drawerStateChangeProducer)
    }

    override fun onPause() {
        super.onPause()
        // After this, the producer no longer answers subscribers that register while the activity
        // is paused.
        bus.unregister(drawerStateChangeProducer)
    }

    override fun showNonFullScreen() {
        setToolbarVisibility(View.VISIBLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Same effect as the HiddenToolbar configuration: the toolbar is gone and the window is full
     * screen.
     */
    override fun showFullScreen() {
        setToolbarVisibility(View.GONE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }

    private fun setToolbarVisibility(visibility: Int) {
        toolbar.visibility = visibility
    }

    /**
     * Pairs with getBundleExtras, which reads both keys back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(
            KEY_SCREEN_DESCRIPTION,
            screenDescriptionText,
        )
        outState.putParcelable(
            KEY_SELECTED_NAVIGATION_ITEM,
            selectedNavigationItem,
        )
    }

    /**
     * A null item is stored as the current selection, but the view model is not told about it.
     */
    override fun setHighlightedNavigationDrawerItem(selectedNavigationItem: SelectableNavigationItem?) {
        this.selectedNavigationItem = selectedNavigationItem
        selectedNavigationItem?.let { viewModel.setSelectedItem(it) }
    }

    /**
     * An open drawer clears the description; when it is closed, a screen description of "Accounts"
     * becomes "On Accounts".
     */
    private fun updateDrawerLayoutDescription() {
        drawer.contentDescription =
            if (isNavigationDrawerOpen()) {
                ""
            } else {
                OPENING_CONTENT_DESCRIPTION + screenDescriptionText
            }
    }

    /**
     * The drawer stub is given the subclass layout and inflated before the drawer recycler and
     * footer are looked up.
     */
    private fun setActivityVariables() {
        backgroundImage = findViewById(R.id.background_image)
        fragmentFrame = findViewById(R.id.fragment_frame)
        val navigationDrawerStub = findViewById<ViewStub>(R.id.navigation_drawer_stub)
        navigationDrawerStub.layoutResource = navigationDrawerLayoutResourceId
        navigationDrawerView = navigationDrawerStub.inflate()
        navigationDrawerRecycler = findViewById(R.id.navigation_drawer_recycler)
        navigationDrawerUserFooter = findViewById(R.id.navigation_drawer_user_footer)

        drawer = findViewById(R.id.drawer)
        coordinatorLayout = findViewById(R.id.coordinator)
        toolbar = findViewById(R.id.toolbar)
        toolbarSpinner = findViewById(R.id.toolbar_spinner)
        toolbarSpinnerContainer = findViewById(R.id.toolbar_spinner_container)
        // Taps anywhere on the container open the spinner.
        toolbarSpinnerContainer.setOnClickListener { toolbarSpinner.performClick() }
        toolbarSearchEditText = findViewById(R.id.toolbar_search_edit_text)
        rightDrawer = findViewById(R.id.right_drawer)

        // Seeds the color that animateToolbarColorTo compares against, so a first render that
        // targets the theme toolbar color does not animate.
        currentToolbarBackgroundColor = getColorIntFromAttr(R.attr.toolbar_color)
    }

    /**
     * A null bundle leaves no selection and falls back to the theme's institution name for the
     * description.
     */
    private fun getBundleExtras(bundle: Bundle?) {
        selectedNavigationItem = bundle?.getParcelable(KEY_SELECTED_NAVIGATION_ITEM)
        screenDescriptionText =
            bundle?.getCharSequence(KEY_SCREEN_DESCRIPTION)
                ?: getStringFromAttr(R.attr.institution_name)
    }

    /**
     * Navigating to the item already selected does nothing; the comparison uses equals, so two
     * null items also count as the same. The navigation object receives this activity cast to its
     * own type parameter.
     */
    override fun <T> navigate(navigationObject: NavigationDrawerObject<T>) {
        if (selectedNavigationItem != navigationObject.selectableNavigationItem) {
            navigationObject.navigate(this as T)
        }
    }

    private fun setNavigationDrawerToggle() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The listener runs on every drawer state change: the handler reacts to the settled open and
     * closed states, then the current state is posted. One event is also posted right away, so
     * listeners get a starting state.
     */
    private fun setNavigationDrawerCallbacks() {
        drawer.setDrawerStateListener { drawerState ->
            drawerState.accept(navigationDrawerStateHandler)
            postDrawerStateUpdatedEvent()
        }
        postDrawerStateUpdatedEvent()
    }

    /**
     * Builds the event through the producer, so posted and produced events carry the drawer state
     * in the same form.
     */
    private fun postDrawerStateUpdatedEvent() {
        bus.post(drawerStateChangeProducer.produceDrawerStateEvent())
    }

    override fun showToolbarElevation() {
        // 16dp converted to pixels, for example 32px at density 2.
        toolbar.elevation = ViewUtil.dipToPixels(this, 16f)
    }

    override fun hideToolbarElevation() {
        toolbar.elevation = 0f
    }

    /**
     * Checks only the left navigation drawer; the developer drawer is checked separately.
     */
    override fun isNavigationDrawerOpen(): Boolean = drawer.isDrawerOpen(navigationDrawerView)

    private fun isDevOptionsDrawerOpen(): Boolean = drawer.isDrawerOpen(rightDrawer)

    private fun closeDevOptionsDrawer() {
        closeDrawerView(rightDrawer)
    }

    /**
     * Open drawers are closed first, the left one before the right, so one press closes one
     * drawer. Only then does the current fragment get the press, and the default handling runs
     * only if the fragment did not consume it and the activity is not destroyed.
     */
    override fun onBackPressed() {
        if (this.isNavigationDrawerOpen()) {
            closeNavigationDrawer()
        } else if (this.isDevOptionsDrawerOpen()) {
            closeDevOptionsDrawer()
        } else if (!currentFragmentOnBackPressed()) {
            if (!hasDestroyed()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns true when the fragment handled back; a fragment of neither type, or no fragment at
     * all, gives false.
     */
    private fun currentFragmentOnBackPressed() =
        when (val fragment = primaryNavigationFragment()) {
            is BaseFragment -> fragment.onBackPressed()
            is NavigationOverride -> fragment.navigateBack()
            else -> false
        }

    /**
     * A BaseFragment always handles up itself. A NavigationOverride may decline by returning
     * false, and then, as with any other fragment, the fragment frame's navigation controller
     * navigates up.
     */
    private fun currentFragmentOnUpPressed() {
        val fragment = primaryNavigationFragment()
        if (fragment is BaseFragment) {
            fragment.handleOnUpPress()
        } else if (fragment !is NavigationOverride || !fragment.navigateUp()) {
            findNavController(R.id.fragment_frame).navigateUp()
        }
    }

    /**
     * Returns the fragment that the NavHostFragment in the fragment frame marks as primary, or
     * null when the frame holds no fragment.
     */
    protected fun primaryNavigationFragment() = (supportFragmentManager.findFragmentById(R.id.fragment_frame) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    protected abstract fun onNavigationDrawerOpened()

    protected abstract fun onNavigationDrawerClosed()

    override fun navigateToPreviousScreen() {
        // Pops the navigation controller directly, without first asking the current fragment as
        // back presses do.
        findNavController(R.id.fragment_frame).popBackStack()
    }

    /**
     * Locking keeps the left drawer closed; the controller then rebuilds its list.
     */
    override fun setNavigationDrawerLocked(locked: Boolean) {
        setDrawerLocked(navigationDrawerView, locked)
        navigationDrawerController.requestModelBuild()
    }

    private fun setDrawerLocked(
        drawerView: View,
        locked: Boolean,
    ) {
        drawer.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED,
            drawerView,
        )
    }

    override fun openNavigationDrawer() {
        openDrawerView(navigationDrawerView)
    }

    override fun openDevOptions() {
        openDrawerView(rightDrawer)
    }

    /**
     * The open check makes repeat calls harmless: opening a drawer that is already open does
     * nothing, and closeDrawerView guards the same way.
     */
    private fun openDrawerView(drawerView: View) {
        if (!drawer.isDrawerOpen(drawerView)) {
            drawer.openDrawer(drawerView)
        }
    }

    override fun closeNavigationDrawer() {
        closeDrawerView(navigationDrawerView)
    }

    private fun closeDrawerView(drawerView: View) {
        if (drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawer(drawerView)
        }
    }

    /**
     * Skips when the target matches the last settled color. That color only changes in
     * onAnimationEnd, so a call made while an earlier animation runs still starts from the color
     * before that animation.
     */
    private fun animateToolbarColorTo(color: Int) {
        if (color == currentToolbarBackgroundColor) {
            return
        }
        toolbar.startAnimation(
            AnimatorUtil.TransformationBuilder()
                .withApplier(
                    AnimatorUtil.buildColorTransitionTransformationApplier(
                        color,
                        currentToolbarBackgroundColor,
                    ) {
                        toolbar.setBackgroundColor(
                            it,
                        )
                    },
                )
                .withDuration(350)
                .withListener(
                    object : AnimatorUtil.SmartAnimation.AnimationListener() {
                        override fun onAnimationEnd(anim: Animation) {
                            currentToolbarBackgroundColor = color
                        }
                    },
                )
                .build(),
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the toolbar's space in the layout while the action mode bar
     * is shown.
     */
    public override fun onSupportActionModeStarted(mode: ActionMode) {
        super.onSupportActionModeStarted(mode)
        actionModeShowing = true
        toolbar.visibility = View.INVISIBLE
    }

    public override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        actionModeShowing = false
        toolbar.visibility = View.VISIBLE
    }

    /**
     * Walks all toolbar children and keeps the last ImageButton found as the navigation button; if
     * there is none, it throws IllegalStateException.
     */
    override fun setToolbarNavigationFocusable(focusable: Boolean) {
        var toolbarNavButton: View? = null
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ImageButton) {
                toolbarNavButton = child
            }
        }
        if (toolbarNavButton == null) {
            throw IllegalStateException("Did not find toolbar navigation icon")
        }
        ViewUtil.setViewAccessibility(toolbarNavButton, focusable)
    }

    /**
     * Updates the text and the drawer's description together; onSaveInstanceState later saves the
     * new text.
     */
    override fun setScreenDescription(screenDescription: CharSequence) {
        screenDescriptionText = screenDescription
        updateDrawerLayoutDescription()
    }

    /**
     * True only on the conversation details destination when the primary fragment is a
     * conversations fragment that reports its camera showing; every other case gives false.
     */
    private fun isShowingConversationsCamera(): Boolean {
        val destination = findNavController(R.id.fragment_frame).currentDestination
        if (destination?.id == MessageDestinations.ConversationDetails.internalId) {
            val conversationsFragment = primaryNavigationFragment() as? WelnemexMobileConversationsFragment
            return conversationsFragment?.isShowingConversationsCamera() ?: false
        }
        return false
    }

    /**
     * DARK adds the light-status-bar flag, which draws dark icons, and LIGHT keeps light icons;
     * any other mode returns and leaves the flags untouched. The edge-to-edge flags are included
     * each time because the assignment replaces all flags.
     */
    private fun updateLightStatusBarIcons(colorMode: ColorModeAttribute) {
        val flags =
            when (colorMode) {
                ColorModeAttribute.DARK ->
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or EDGE_TO_EDGE_VISIBILITY_FLAGS

                ColorModeAttribute.LIGHT -> EDGE_TO_EDGE_VISIBILITY_FLAGS
                else -> return
            }
        drawer.systemUiVisibility = flags
    }

    /**
     * Sets the edge-to-edge flags once, then reapplies the insets to every affected view whenever
     * the window inset repository emits new sizes.
     */
    private fun setupEdgeToEdgeLayout() {
        drawer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS
        windowInsetRepository.insets.observe(this) { systemBarSizes ->
            val actionBarHeight = getDimensionFromAttr(R.attr.actionBarSize).toInt()

            toolbar.apply {
                // The toolbar grows by the top inset, so its content sits below the status bar.
                setPadding(paddingLeft, systemBarSizes.top, paddingRight, paddingBottom)
            }
            rightDrawer.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    systemBarSizes.bottom,
                )
            }
            devOptionsBinding?.rightDrawerToolbar?.apply {
                setPadding(paddingLeft, systemBarSizes.top, paddingRight, paddingBottom)
            }
            // Dashboard and camera screens start at the very top; others are pushed below the
            // status bar and action bar, for example a 24px top inset and a 56px action bar give
            // 80px. This margin is recomputed only when the insets change.
            fragmentFrame.apply {
                val marginParams = layoutParams as MarginLayoutParams
                marginParams.topMargin =
                    when (findNavController(R.id.fragment_frame).currentDestination?.id) {
                        DashboardDestinations.Dashboard.id -> 0
                        TransactionDestinations.TransactionCamera.id -> 0
                        else -> if (isShowingConversationsCamera()) 0 else systemBarSizes.top + actionBarHeight
                    }
                layoutParams = marginParams
            }
            // Side and bottom insets become margins, so the coordinator's content stays clear of
            // the system bars.
            coordinatorLayout.apply {
                val marginParams = layoutParams as MarginLayoutParams
                marginParams.bottomMargin = systemBarSizes.bottom
                marginParams.leftMargin = systemBarSizes.left
                marginParams.rightMargin = systemBarSizes.right
                layoutParams = marginParams
            }
            navigationDrawerRecycler.apply {
                // With clipToPadding off, list rows can scroll into the top padding area instead
                // of being cut at its edge.
                clipToPadding = false
                setPadding(
                    paddingLeft,
                    systemBarSizes.top,
                    paddingRight,
                    paddingBottom,
                )
            }
            navigationDrawerView.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, systemBarSizes.bottom)
            }
            backgroundImage.apply {
                val marginParams =
                    layoutParams as MarginLayoutParams
                marginParams.bottomMargin = systemBarSizes.bottom
                marginParams.leftMargin = systemBarSizes.left
                marginParams.rightMargin = systemBarSizes.right
                layoutParams = marginParams
            }
        }
    }

    /**
     * Visitor over drawer states; only the settled states trigger work, and since the type is Void
     * every method returns null.
     */
    private inner class NavigationDrawerStateHandler : NavigationDrawerLayout.DrawerState.Visitor<Void> {
        override fun visitClosed() =
            null.also {
                navigationDrawerUserFooter.collapse()
                onNavigationDrawerClosed()
                updateDrawerLayoutDescription()
            }

        override fun visitClosing() = null

        override fun visitOpening() = null

        override fun visitOpen() =
            null.also {
                onNavigationDrawerOpened()
                updateDrawerLayoutDescription()
            }
    }

    /**
     * Reads drawer.drawerState at call time, so each event reflects the state at the moment it is
     * produced.
     */
    private inner class DrawerStateChangeProducer {
        @Produce
        @Suppress("unused")
        fun produceDrawerStateEvent(): DrawerStateChangedEvent {
            return DrawerStateChangedEvent(drawer.drawerState)
        }
    }

    companion object {
        /**
         * Bundle keys read from both the launch intent extras and the saved instance state.
         */
        private const val KEY_SELECTED_NAVIGATION_ITEM = "selectedNavigationItem"
        private const val KEY_SCREEN_DESCRIPTION = "screenDescription"
        /**
         * Prefix for the drawer's content description while it is closed.
         */
        private const val OPENING_CONTENT_DESCRIPTION = "On "
        /**
         * Lays content out behind the status bar with stable insets; updateLightStatusBarIcons
         * combines its own flag with these.
         */
        private const val EDGE_TO_EDGE_VISIBILITY_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
