/*
 * Animates a TextView's text color from its value before a scene change to its value after. Both
 * capture hooks store currentTextColor under one key, and createAnimator reads that key from both
 * snapshots. It then runs a 0 to 1 ValueAnimator whose updates blend the two colors with
 * ArgbEvaluator and apply the result to the end view.
 */
package com.welnemex.zelle.ui.common.view.transitions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionValues

class TextColorTransition : Transition() {
    companion object {
        const val PROPERTY_NAME_TEXT_COLOR = "textColorTransition:textColor"
    }

    override fun captureEndValues(transitionValues: TransitionValues) {

        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {

        captureValues(transitionValues)
    }

    private fun captureValues(
        transitionValues: TransitionValues
    ) {
        val view = transitionValues.view

        // Views other than a TextView get no entry, so the transition stores nothing for them.
        if (view is TextView) {

            val textColor = view.currentTextColor
            transitionValues.values[PROPERTY_NAME_TEXT_COLOR] = textColor
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator? {

        // When a view is absent from either scene, one snapshot is null, and no animator is made.
        if (startValues != null && endValues != null) {

            val startColor = startValues.values[PROPERTY_NAME_TEXT_COLOR] as Int
            val endColor = endValues.values[PROPERTY_NAME_TEXT_COLOR] as Int

            val view = endValues.view as TextView

            val evaluator = ArgbEvaluator()
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)

            valueAnimator.addUpdateListener { animation ->

                val fraction = animation.animatedFraction

                // A fraction of 0 gives startColor, a fraction of 1 gives endColor, and values
                // between them blend each ARGB channel.
                view.setTextColor(
                    evaluator.evaluate(fraction, startColor, endColor) as Int
                )
            }

            return valueAnimator
        }

        return null
    }
}
