/*
 * Shows the sign-in welcome screen: onCreateView inflates the layout, binds the icon row and error
 * view, and starts a looping wave animation across the icons. The view model lives in the
 * activity's view model store, so the hosting activity gets the same instance. View states are
 * observed from onViewCreated, and each one either shows or hides the error text. The wave
 * AnimatorSet is kept in a field so that onDestroyView can detach its restart listener and cancel
 * it.
 */
package com.welnemex.grip.signin.welcome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.createViewModelLazy
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class SignInWelcomeFragment : BaseFragment() {

    /**
     * Set by inject(); it must be assigned before viewModel is first read, because the lazy
     * factory lambda uses it.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory
    // Shared with the hosting activity
    private val viewModelDelegate = createViewModelLazy(
        SignInViewModel::class,
        { requireActivity().viewModelStore }
    ) { viewModelFactory.create() }
    /**
     * Each read returns the same activity-scoped instance, cast to the welcome view model type.
     */
    private val viewModel get() = viewModelDelegate.value as SignInWelcomeViewModel

    lateinit var errorView: SignInErrorView

    lateinit var iconContainer: LinearLayoutCompat

    /**
     * Null until setupAnimations runs, and null again after onDestroyView.
     */
    private var waveAnimator: AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so render stops being called once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onDestroyView() {
        // Listeners are removed first because cancelling an AnimatorSet also delivers
        // onAnimationEnd, which would restart the loop.
        waveAnimator?.removeAllListeners()
        waveAnimator?.cancel()
        waveAnimator = null
        super.onDestroyView()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_in_welcome, container, false).apply {
            iconContainer = findViewById(R.id.welcome_icon_container)
            errorView = findViewById<SignInErrorView>(R.id.welcome_error).apply {
                setOnErrorActionListener {
                    // Tapping the error action tells the shared view model, which can then send a
                    // state without the error.
                    viewModel.onErrorAcknowledged()
                }
            }
            // The wave starts as soon as the layout is inflated, before the view is attached.
            setupAnimations()
        }
    }

    private fun render(viewState: SignInWelcomeViewState) {
        // The text is shown only when an error is present; a null error or a null string falls
        // through the elvis and hides the view.
        viewState.welcomeState.error?.provideString(requireActivity())?.also(errorView::showError)
            ?: errorView.hideError()
    }

    private fun setupAnimations() {
        val itemAnimations = mutableListOf<Animator>()
        val startDelayMultiplier = resources.getInteger(R.integer.welcome_wave_delay_multiplier).toLong()
        val duration = resources.getInteger(R.integer.welcome_wave_duration).toLong()
        val deltaY = resources.getDimensionPixelSize(R.dimen.welcome_wave_delta_y).toFloat()
        with(iconContainer) {
            if (childCount > 0) {
                repeat(childCount) { index ->
                    getChildAt(index).also { target ->
                        itemAnimations.add(
                            waveTranslationAnimation(target, deltaY)
                                .apply {
                                    // Staggers the children into a wave; for example, a multiplier
                                    // of 100 starts index 3 at 300 ms.
                                    startDelay = (startDelayMultiplier * index)
                                    setDuration(duration)
                                    // One repeat in REVERSE moves each child down by deltaY and
                                    // back, so one pass takes twice the duration.
                                    repeatCount = 1
                                    repeatMode = ObjectAnimator.REVERSE
                                })
                        itemAnimations.add(
                            waveAlphaAnimation(target).apply {
                                startDelay = (startDelayMultiplier * index)
                                setDuration(duration)
                                repeatCount = 1
                                repeatMode = ObjectAnimator.REVERSE
                            })
                    }
                }
            }
        }
        startWaveAnimation(itemAnimations)
    }

    private fun waveTranslationAnimation(view: View, deltaY: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "translationY", 0f, deltaY)

    private fun waveAlphaAnimation(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f)

    // Plays all item animations together and restarts the set whenever it ends
    private fun startWaveAnimation(itemAnimations: List<Animator>) {
        AnimatorSet().also { animatorSet ->
            waveAnimator = animatorSet
            animatorSet.playTogether(*itemAnimations.toTypedArray())
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            // Restarting on every end keeps the wave looping until onDestroyView removes this
            // listener.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animatorSet.start()
                }
            })
            animatorSet.start()
        }
    }

    companion object {

        fun newInstance() = SignInWelcomeFragment()
    }
}
