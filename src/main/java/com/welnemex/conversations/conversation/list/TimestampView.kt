package com.welnemex.conversations.conversation.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimestampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Runs on the main thread so setText is allowed in the loop. The scope itself is never
     * cancelled; only each job is.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job = Job()
    /**
     * -1 means no timestamp has been set, so startTimer does nothing.
     */
    private var timestamp: Long = -1L

    private var prefix = ""

    fun setMicroCopy(text: String) {
        // Stops a running timer so it cannot overwrite this text on its next tick.
        job.cancel()
        this.timestamp = -1L
        setText(text)
        this.prefix = ""
    }

    fun setTimestamp(timestamp: Long, prefix: String = "") {
        this.timestamp = timestamp
        this.prefix = prefix
        setText(prefix + TimestampLogic.textForElementTimestamp(System.currentTimeMillis(), this.timestamp))
        // Cancel before restarting so two loops never update the same view.
        job.cancel()
        startTimer()
    }

    private fun startTimer() {
        // Only do anything if we have a timestamp
        if (timestamp == -1L) {
            return
        }
        // Only do anything if we are currently attached to the window and visible
        if (!isAttachedToWindow || visibility != View.VISIBLE) {
            return
        }

        job = scope.launch {
            // The loop ends once the view is not visible. It restarts only on setTimestamp or on
            // reattach.
            while (isActive && visibility == VISIBLE) {
                val delay = TimestampLogic.calculateDelay(System.currentTimeMillis(), timestamp)

                // If the delay is -1 just stop, there will be no change
                if (delay == -1L) {
                    break
                }

                // Now wait and update the text and calculate again
                delay(delay)
                setText(prefix + TimestampLogic.textForElementTimestamp(System.currentTimeMillis(), timestamp))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancel whatever is going on, start again
        job.cancel()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancel, so when this view becomes attached again, it updates properly
        job.cancel()
    }
}
