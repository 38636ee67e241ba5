/*
 * Shows either a fixed text or a self-refreshing last-updated line, chosen by the view state
 * passed to render. A ChronometerText state stores prefix, separator, suffix and a base time and
 * starts ticking. A Text state stops ticking and sets its own text, color and left icon. Ticks run
 * only while the view is both started and window-visible: updateRunning gates a TickHandler that
 * calls dispatchUpdate, which rebuilds the text through a SyncStatus visitor reading this view's
 * fields and queues the next tick.
 */
package com.welnemex.android.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.welnemex.android.account.LastUpdatedUtil;
import com.welnemex.android.account.model.LastUpdatedChronometerViewState;
import com.welnemex.android.sync.model.SyncStatus;
import com.welnemex.android.utils.StringUtil;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;

/**
 * A subclass of {@link android.widget.TextView} which exposes a portion of the API of
 * {@link android.widget.Chronometer}. Its primary purpose is to display dynamic text
 * using a {@link LastUpdatedChronometerViewState} model.
 */
public class LastUpdatedChronometer extends AppCompatTextView {
    /**
     * Message code for ticks, so pending ticks can be removed without touching any other message
     * on the handler.
     */
    private final static int WHAT_TICK = 2;

    private final static int FIVE_SECONDS = 5000;
    private final static int THIRTY_SECONDS = 30000;
    private final static int ONE_MINUTE = 60000;

    private final Handler mHandler;

    /**
     * Epoch milliseconds that the last-updated text is measured from.
     */
    private long mBase;
    private boolean mVisible;
    /**
     * mStarted is set by a ChronometerText render and cleared by a Text render or reset. mVisible
     * follows window visibility. mRunning keeps their last combined value, so updateRunning can
     * tell a change from a repeat.
     */
    private boolean mStarted;
    private boolean mRunning;

    private ColorStateList mDefaultColor;

    private String mPrefix, mSeparator, mSuffix;
    private boolean mShowLastUpdatedInErrorState;

    private SyncStatus mSyncStatus;
    private TextSyncStatusVisitor mTextVisitor;

    public LastUpdatedChronometer(Context context) {
        this(context, null);
    }

    public LastUpdatedChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastUpdatedChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The handler binds to the Looper of the thread constructing the view, so ticks arrive on
        // that thread.
        mHandler = new TickHandler(this);
        mSeparator = " - ";
        initialize();
    }

    private void initialize() {
        // Read before any render changes the color, so it keeps the colors from attributes and
        // style.
        mDefaultColor = getTextColors();
        mTextVisitor = new TextSyncStatusVisitor();

        mBase = DateTime.now().getMillis();

        mSyncStatus = SyncStatus.UPDATED;
        // Shows the updated-state text once with a base of now. Ticking has not begun, because
        // mStarted is still false.
        updateText(mBase);
    }

    /**
     * Set the reference base, and start the automatic updates.
     *
     * @param base Time in milliseconds since the epoch which represents a moment in time.
     */
    private void setBase(long base) {
        mBase = base;
        mStarted = true;
        updateRunning();
    }

    /**
     * Reset the component to its default state.
     */
    public void reset() {
        // Clears the formatting and stops ticking. With mStarted false, the dispatch in
        // updateRunning returns early, so the text last shown stays on screen.
        mBase = 0;
        mStarted = false;

        mPrefix = null;
        mSeparator = " - ";
        mSuffix = null;
        mShowLastUpdatedInErrorState = false;
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mVisible = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE and GONE both count as not visible and stop the ticks.
        mVisible = visibility == VISIBLE;
        updateRunning();
    }

    private synchronized void updateText(long now) {
        if (isInEditMode()) {
            return;
        }
        setText(mSyncStatus.accept(mTextVisitor, now));
    }

    private void updateRunning() {
        boolean running = mVisible && mStarted;
        // On a change to running, the text is redrawn at once and the first tick is queued; on a
        // change to stopped, pending ticks are dropped. If the state did not change, pending ticks
        // are still dropped before dispatching again, so at most one tick chain stays queued. When
        // not started, dispatchUpdate returns at once and nothing is queued.
        if (running != mRunning) {
            if (running) {
                dispatchUpdate(DateTime.now().getMillis(), mHandler);
            } else {
                mHandler.removeMessages(WHAT_TICK);
            }
            mRunning = running;
        } else {
            mHandler.removeMessages(WHAT_TICK);
            dispatchUpdate(DateTime.now().getMillis(), mHandler);
        }
    }

    /**
     * Render the stateful component according to the provided view state and sync status.
     */
    public void render(LastUpdatedChronometerViewState state, SyncStatus syncStatus) {
        // Set first so that the text built for either kind of state uses the new status.
        mSyncStatus = syncStatus;
        if (state instanceof LastUpdatedChronometerViewState.Text) {
            LastUpdatedChronometerViewState.Text textState = (LastUpdatedChronometerViewState.Text) state;

            // A static text stops ticking so no later tick replaces it.
            mStarted = false;
            updateRunning();

            // Falls back to the captured default colors, so a Text state with no color undoes an
            // earlier custom color.
            ColorStateList textColor = mDefaultColor;
            if (textState.getColor() != null) {
                textColor = AppCompatResources.getColorStateList(getContext(), textState.getColor());
            }

            Drawable leftIcon = null;
            if (textState.getLeftIcon() != null) {
                leftIcon = ContextCompat.getDrawable(getContext(), textState.getLeftIcon());
            }

            // The icon gets the same color list as the text only when the state asks for it.
            if (textState.getApplyColorToLeftIcon()) {
                TextViewCompat.setCompoundDrawableTintList(this, textColor);
            }
            setText(textState.getText().provideString(getContext()));
            setTextColor(textColor);
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);

        } else if (state instanceof LastUpdatedChronometerViewState.ChronometerText) {
            LastUpdatedChronometerViewState.ChronometerText chronometerTextState =
                    (LastUpdatedChronometerViewState.ChronometerText) state;
            mPrefix = chronometerTextState.getPrefix() == null ? null : chronometerTextState.getPrefix().provideString(getContext());
            mSeparator = chronometerTextState.getSeparator();
            mSuffix = chronometerTextState.getSuffix() == null ? null : chronometerTextState.getSuffix().provideString(getContext());
            mShowLastUpdatedInErrorState = chronometerTextState.getShowLastUpdatedInErrorState();

            // Starting comes last, so the first redraw already sees the new prefix, separator,
            // suffix and error flag.
            setBase(chronometerTextState.getBase());
        }
    }

    /**
     * Redraws for time now and queues the next tick on handler. For example, with base 100,000 and
     * now 150,000, elapsed is 50,000 ms, which is at most 60,000, so the next tick comes in 5,000
     * ms. At now 170,000, elapsed is 70,000 ms, so the delay is 30,000 ms.
     */
    private void dispatchUpdate(long now, Handler handler) {
        // Returning before scheduling ends the tick chain once the view is stopped.
        if (!mStarted) {
            return;
        }

        updateText(now);

        long nextTargetTime = THIRTY_SECONDS;
        if (now - mBase <= ONE_MINUTE) {
            nextTargetTime = FIVE_SECONDS;
        }

        Message tick = Message.obtain(handler, WHAT_TICK);
        handler.sendMessageDelayed(tick, nextTargetTime);
    }

    /**
     * Holds the view weakly, so queued ticks do not keep it reachable. Once the view is collected,
     * a tick does nothing and no further tick is queued.
     */
    private static class TickHandler extends Handler {
        private final WeakReference<LastUpdatedChronometer> mCallbacks;

        public TickHandler(LastUpdatedChronometer callbacks) {
            mCallbacks = new WeakReference<>(callbacks);
        }

        @Override
        public void handleMessage(Message msg) {
            LastUpdatedChronometer chronometer = mCallbacks.get();

            if (chronometer != null) {
                chronometer.dispatchUpdate(DateTime.now().getMillis(), this);
            }
        }
    }

    /**
     * Builds the shown string for each SyncStatus from the view's current prefix, separator,
     * suffix, base and error flag. The argument is the tick time in epoch milliseconds.
     */
    private class TextSyncStatusVisitor implements SyncStatus.Visitor<String, Long> {
        @Override
        public String visitUpdated(Long now) {
            return join(
                    mPrefix,
                    LastUpdatedUtil.getLastUpdatedText(mBase, now).provideString(getContext()),
                    mSuffix,
                    mSeparator
            );
        }

        @Override
        public String visitError(Long now) {
            String lastUpdated = null;
            // In the error state, the last-updated part appears only when the ChronometerText
            // state asked for it; otherwise only the prefix and suffix remain.
            if (mShowLastUpdatedInErrorState) {
                lastUpdated = LastUpdatedUtil.getLastUpdatedText(mBase, now).provideString(getContext());
            }
            return join(
                    mPrefix,
                    lastUpdated,
                    mSuffix,
                    mSeparator
            );
        }

        @Override
        public String visitRunning(Long input) {
            return join(
                    mPrefix,
                    null,
                    mSuffix,
                    mSeparator
            );
        }

        private String join(String prefix, String text, String suffix, String separator) {
            // listOfNotNull drops null parts before joining. With a null prefix and suffix, for
            // example, only the middle text is passed to buildDelimitedString.
            return StringUtil.buildDelimitedString(
                    CollectionsKt.listOfNotNull(prefix, text, suffix),
                    separator,
                    null
            );
        }
    }
}
