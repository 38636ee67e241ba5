package com.welnemex.android.common.ui.lifecycle

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.utils.Logs

/**
 * An observer that logs lifecycle changes together with the orientation of the host activity.
 * It removes itself from the lifecycle it was created with once that lifecycle is destroyed.
 */
class LifecycleLogger private constructor(
  private val lifecycle: Lifecycle,
  private val name: String,
  private val getActivity: () -> Activity?
) : DefaultLifecycleObserver {

  override fun onStart(owner: LifecycleOwner) = logLifecycle("Started")
  override fun onResume(owner: LifecycleOwner) = logLifecycle("Resumed")
  override fun onPause(owner: LifecycleOwner) = logLifecycle("Paused")
  override fun onStop(owner: LifecycleOwner) = logLifecycle("Stopped")
  /**
   * Nothing is logged on destroy. Removing the observer here leaves the destroyed lifecycle
   * holding no reference to it.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    lifecycle.removeObserver(this)
  }

  private fun logLifecycle(message: String) {
    // A fragment returns null here while detached, which is logged as "Unknown".
    val activity = getActivity()
    val orientation = if (activity != null) {
      // Every orientation other than landscape, including undefined, is reported as Portrait.
      if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        "Landscape"
      } else {
        "Portrait"
      }
    } else {
      "Unknown"
    }
    Logs.logMessage("screen", "$name $message - $orientation")
  }

  companion object {
    /**
     * Log the lifecycle at the time the passed in [ComponentActivity] is [ComponentActivity.onStart],
     * [ComponentActivity.onResume], [ComponentActivity.onPause] and
     * [ComponentActivity.onStop]
     */
    fun logLifecycle(activity: ComponentActivity) {
      // The function returns nothing, so the lifecycle is the only holder of this observer.
      LifecycleLogger(activity.lifecycle, activity::class.java.simpleName) { activity }
        .also { observer ->
          activity.lifecycle.addObserver(observer)
        }
    }

    /**
     * Log the lifecycle at the time the passed in [Fragment] is [Fragment.onStart],
     * [Fragment.onResume], [Fragment.onPause] and
     * [Fragment.onStop]
     */
    fun logLifecycle(fragment: Fragment) {
      // This uses the fragment's own lifecycle, not its view lifecycle. The activity is looked up
      // at each event because it is null while detached.
      LifecycleLogger(fragment.lifecycle, fragment::class.java.simpleName) { fragment.activity }
        .also { observer ->
          fragment.lifecycle.addObserver(observer)
        }
    }
  }
}
