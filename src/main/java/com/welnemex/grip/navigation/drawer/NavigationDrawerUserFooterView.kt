/*
 * A collapsible user footer for the navigation drawer: it shows a profile photo, a name and a
 * username above a list of footer items. The list's adapter belongs to a
 * NavigationDrawerUserFooterController, whose item selections go to onNavigateListener. render
 * pushes each new state into that controller and fills the text views. The expander toggles the
 * list with an animated transition, while collapse closes it at once.
 */
package com.welnemex.grip.navigation.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.grip.databinding.ViewNavigationDrawerUserFooterViewBinding

class NavigationDrawerUserFooterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  var onNavigateListener: ((NavigationDrawerObject<*>) -> Unit)? = null

  private val views by viewBindings(ViewNavigationDrawerUserFooterViewBinding::inflate)

  // Fade out, then move and resize together, then fade in.
  private val transition = TransitionSet().apply {
    ordering = TransitionSet.ORDERING_SEQUENTIAL
    addTransition(Fade(Fade.OUT))
    addTransition(TransitionSet().apply {
      ordering = TransitionSet.ORDERING_TOGETHER
      addTransition(ChangeBounds())
      addTransition(ChangeTransform())
    })
    addTransition(Fade(Fade.IN))
  }

  /**
   * The lambda reads onNavigateListener on every call, so a listener assigned after construction
   * is still used.
   */
  private val navigationDrawerController = NavigationDrawerUserFooterController {
    onNavigateListener?.invoke(it)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    views.items.layoutManager = LinearLayoutManager(context)
    views.items.adapter = navigationDrawerController.adapter

    views.expander.setOnClickListener {
      // This must come before the visibility and rotation changes, because the transition records
      // the starting layout here and animates to the state left after this frame.
      TransitionManager.beginDelayedTransition(this, transition)
      // The current state sets the direction: GONE shows the list and turns the indicator to 180
      // degrees, and any other state hides it and resets the indicator to 0.
      val show = views.items.visibility == View.GONE
      views.items.visibility = if (show) View.VISIBLE else View.GONE
      views.indicator.rotation = if (show) 180f else 0f
    }
  }

  /**
   * There is no transition here; isVisible = false sets GONE, so the next expander click opens the
   * list again.
   */
  fun collapse() {
    views.items.isVisible = false
    views.indicator.rotation = 0f
  }

  /**
   * with(views) yields its last expression, and also returns its receiver, so the username
   * TextView is returned. Null data, or a null userFooterState, hides both texts and loads no
   * photo.
   */
  fun render(data: NavigationDrawerViewState?, userProfileUtil: UserProfileUtil): TextView = with(views) {
    navigationDrawerController.data = data
    data?.userFooterState?.let { userData ->
      userData.userId?.let { userProfileUtil.loadProfilePhoto(it, profilePhoto) }
    }
    name.let { view ->
      data?.userFooterState?.let { userData ->
        view.isVisible = true
        view.text = userData.nameText.provideString(view.context)
      } ?: run {
        view.isVisible = false
      }

    }
    username.also { view ->
      data?.userFooterState?.usernameText?.let { usernameText ->
        view.isVisible = true
        view.text = usernameText.provideString(view.context)
      } ?: run {
        view.isVisible = false
      }
    }
  }
}
