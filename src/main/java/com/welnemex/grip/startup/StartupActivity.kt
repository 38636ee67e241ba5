/*
 * Entry activity that turns the startup view model's state into navigation. onCreate injects
 * dependencies, drops a duplicate launcher instance and then observes viewState. onResume asks the
 * view model to load the user with the launching intent's data string. Each emitted StartupState
 * then routes to sign-in, deletes the local user, or opens the deep-link target.
 */
package com.welnemex.grip.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.databinding.ActivityStartupBinding
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator
import javax.inject.Inject

class StartupActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: StartupViewModel.Factory

    private val views by viewBindings(ActivityStartupBinding::bind)
    private val viewModel: StartupViewModel by viewModels { viewModelFactory.create() }
    private lateinit var gripApplication: GripApplication

    override fun coordinator(): CoordinatorLayout = views.coordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lazy viewModel is first read, because its factory lambda
        // reads viewModelFactory.
        activityComponent.inject(this)
        gripApplication = application as GripApplication

        // Finishing here, before setContentView and observing, means a stacked launcher instance
        // never renders or starts loading the user.
        if (this.isWrongInstance) {
            finish()
            return
        }

        setContentView(R.layout.activity_startup)
        window.exitTransition = Fade()
        viewModel.viewState.observe(this) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this activity loads the user again, and
        // dataString is null when the intent carries no URI.
        viewModel.loadUser(intent.dataString)
    }



    private fun render(viewState: StartupViewState) {
        when (viewState.startupState) {
            // Loading renders nothing, and the screen keeps its layout until a later state
            // arrives.
            StartupState.Loading               -> { }
            StartupState.NoUserDeepLink        -> { startActivity(SignInActivity.generateStartIntent(this)) }
            is StartupState.NoUserSignInDeepLink  -> {
                WelnemexMobileDeepLinkNavigator.startSignInActivityForDeepLink(
                    deepLink = viewState.startupState.signInDeepLink,
                    application = gripApplication
                ) }
            is StartupState.DeleteLocalUser       -> {
                deleteLocalUser(
                    reason = SignOutReason.IncompleteSignIn,
                    deepLink = viewState.startupState.deepLink
                )
            }
            is StartupState.StartActivityForDeepLink -> WelnemexMobileDeepLinkNavigator.startActivityForDeepLink(
                deepLink = viewState.startupState.deepLink,
                application = gripApplication,
                startMainActivity = { intent ->
                    transitionToActivity(intent)
                }
            )
        }
    }

    /**
     * The request and result codes are ignored and only the extra is checked, so null data or
     * missing extras leave this activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close when the returning result carries the sign-in flow request code
        if (data?.extras?.getInt("requestCodeKey") == 556156) {
            finish()
        }
    }

    private fun transitionToActivity(intent: Intent) {
        ActivityCompat.startActivity(this, intent, null)
    }

    /**
     * True when this activity is not the task root yet was started by a launcher MAIN intent,
     * meaning other activities already sit beneath it in its task.
     */
    private val Activity.isWrongInstance: Boolean
        get() =
            !isTaskRoot &&
                    intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    intent.action.equals(Intent.ACTION_MAIN)
}
