package com.welnemex.grip.navigation.deeplink

import android.content.Intent
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.welnemex.android.common.navigation.navigateToCustomTab
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.user.model.UserId
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity

object WelnemexMobileDeepLinkNavigator : AdNavigator, DeepLinkNavigator {
  /**
   * If the fragment's activity is not a MainActivity, the deep link is dropped silently.
   */
  override fun navigateToDeeplink(fragment: Fragment, deepLink: DeepLink) {
    (fragment.activity as? MainActivity ?: return).processDeepLink(deepLink)
  }

  override fun navigateToAd(fragment: Fragment, url: String) {
    val context = fragment.requireContext()
    val application = context.applicationContext as GripApplication
    // Null means the URL is not a deep link; Left is a sign-in link, and Right is any other link.
    val deepLink: Either<SignInDeepLink, DeepLink>? = parseDeepLink(url, null)
    if (deepLink == null) {
      // If we're given an invalid deep link, fallback to opening it as a website.
      val activity = fragment.requireActivity()
      navigateToCustomTab(
        activity,
        url,
        activity.getColorIntFromAttr(R.attr.toolbar_color),
        R.style.AppTheme_Dialog,
        R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
        R.string.ok
      )
    } else {
      // Started from the application context, which is why the intents built below carry
      // FLAG_ACTIVITY_NEW_TASK.
      startActivityForDeepLink(deepLink, application) { application.startActivity(it) }
    }
  }

  /**
   * Start the appropriate activity for the given deep link. A sign-in deep link switches to a new
   * user session; any other deep link is handed to [startMainActivityForDeepLink].
   *
   * @param deepLink to process, or `null` to start the default screen
   * @param application for looking up users and starting activities
   * @param startMainActivity for starting the [MainActivity] with the given intent.
   */
  fun startActivityForDeepLink(
    deepLink: Either<SignInDeepLink, DeepLink>?,
    application: GripApplication,
    startMainActivity: (intent: Intent) -> Unit,
  ): Unit {
    // A sign-in link switches user sessions, any other link goes to MainActivity, and null falls
    // through to the default screen below.
    return deepLink?.let {
      when (it) {
        is Either.Left -> startSignInActivityForDeepLink(it.value, application)
        is Either.Right ->
          startMainActivityForDeepLink(it.value, application, startMainActivity)
      }
    }
      // No deep link: start the default screen
      ?: startMainActivityForDeepLink(null, application, startMainActivity)
  }

  /**
   * Start the [MainActivity] for the given deep link, or the default screen if the deep link
   * can't be processed directly (see [startActivityForDeepLink]).
   *
   * @param deepLink to process, or `null` to start the default screen
   * @param application for looking up users and starting activities
   * @param startMainActivity for starting the [MainActivity] with the given intent.
   */
  fun startMainActivityForDeepLink(
    deepLink: DeepLink?,
    application: GripApplication,
    startMainActivity: (intent: Intent) -> Unit,
  ) {
    // Calls the four-argument overload, which decides between processing the link directly and
    // opening the default screen.
    startActivityForDeepLink(
      deepLink, application,
      {
        val intent = MainActivity.createIntentForDeepLink(application, it)
        // NEW_TASK is needed because these intents start from the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TOP removes activities above an existing MainActivity so it handles the link.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startMainActivity(intent)
      },
      {
        val intent = MainActivity.createIntent(application)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // REORDER_TO_FRONT brings an existing MainActivity forward without clearing the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startMainActivity(intent)
      }
    )
  }

  /**
   * Switch to a new user session for signing in with the given deep link.
   *
   * @param deepLink a deep link that requested the app to sign in
   * @param application for accessing the user session manager
   */
  fun startSignInActivityForDeepLink(
    deepLink: SignInDeepLink,
    application: GripApplication,
  ) {
    application.userSessionManager.switchToNewUserForSignInDeepLink(deepLink)
  }

  /**
   * If the deep link includes a user ID, attempt to look up the app user ID for that user if
   * they're signed in on the app. If the user isn't signed in or if the user ID is invalid, the
   * user is sent to the default screen.
   *
   * If the deep link has no user ID or its user is currently active, we simply process the deep
   * link. If the deep link's user is signed in but not active, switch to that user and process
   * the deep link afterwards ([GripApplication.switchUserForDeepLink]). Without a deep link the
   * default screen is started.
   */
  fun startActivityForDeepLink(
    deepLink: DeepLink?,
    application: GripApplication,
    startActivityDirectly: (deepLink: DeepLink) -> Unit,
    startDefaultActivity: () -> Unit,
  ) {
    val userManager = application.userManager()
    // This is null when there is no link, the link has no user ID, or that user is not signed in
    // here.
    val foundUserId =
      deepLink
        ?.userId
        ?.let { UserId(it) }
        ?.let { userManager.getSignedInUserLocalId(it).orNull() }
    if (deepLink == null) {
      startDefaultActivity()
    } else {
      // The order matters: the userId null check must come before foundUserId, or links without a
      // user would fall to the default screen.
      when {
        deepLink.userId == null -> {
          // No specified user means there is no user mismatch, regardless of who is active
          startActivityDirectly(deepLink)
        }
        foundUserId == null -> {
          // The requested user isn't signed in on the app
          startDefaultActivity()
        }
        // Compares local user IDs, the same kind that getSignedInUserLocalId returns.
        userManager.getActiveUserId().orNull() == foundUserId -> {
          // User is currently active
          startActivityDirectly(deepLink)
        }
        else -> {
          // Another user is active: switch users and process the deep link afterwards
          application.switchUserForDeepLink(foundUserId, deepLink)
        }
      }
    }
  }
}
