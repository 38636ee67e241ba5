/*
 * Lets a user create, edit or view a scheduled transfer between two accounts, with amount, type,
 * start date, frequency and memo, and then submit or delete it. setData takes a
 * ScheduledTransferData, picks a Mode (creation, read-only or editing) and keeps an immutable
 * Transfer in mCurrentTransfer; each user choice swaps in a modified copy and calls updateDisplay,
 * which redraws every section from display-value objects. Work that needs a picker, a submit or a
 * delete goes to the host through Callbacks, and the host hands the chosen values back through the
 * select* methods. setCallbacks must run before setData, before a restore and before any tap,
 * because those paths call mCallbacks without a null check.
 */
package com.welnemex.grip.transfer.scheduled;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.OnSingleClickListener;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.transfer.legacy.model.Transfer;
import com.welnemex.android.transfer.legacy.model.TransferFrequency;
import com.welnemex.android.transferaccount.model.TransferAccountId;
import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.android.utils.DateFormatUtil;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.event.ScheduledTransferCreationVo;
import com.welnemex.grip.event.ScheduledTransferUpdateVo;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount;
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount;
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState;
import com.welnemex.grip.transfer.scheduled.data.NullableTransferParceler;
import com.welnemex.grip.transfer.scheduled.data.ScheduledTransferData;
import com.welnemex.grip.transfer.scheduled.display.AmountDisplayValues;
import com.welnemex.grip.transfer.scheduled.display.FromAccountDisplayValues;
import com.welnemex.grip.transfer.scheduled.display.Mode;
import com.welnemex.grip.transfer.scheduled.display.MoreOptionsDisplayValues;
import com.welnemex.grip.transfer.scheduled.display.ToAccountDisplayValues;
import com.welnemex.grip.transfer.scheduled.util.TransferUtil;
import com.welnemex.grip.view.process.ProcessAmountEditingView;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Root view of the configuration screen. It is also the AmountDisplayValues callback target:
 * populateAmount passes itself into AmountDisplayValues.create, and amount edits come back through
 * onAmountUpdated.
 */
public class ScheduledTransferConfigurationView extends LinearLayout implements ContentView<ScheduledTransferData>,
    AmountDisplayValues.Callbacks {

    /**
     * Host-side hooks. The view opens no pickers or dialogs itself; it only reports what was
     * tapped, along with the current choices, and waits for the host to call back into the select*
     * methods.
     */
    public interface Callbacks {

        void onFromAccountSelected(List<AdaptedDisplayFromAccount> availableFromAccounts,
            Option<TransferAccountId> selectedFromAccountId, InstitutionId primaryInstitutionId);

        void onToAccountSelected(List<AdaptedDisplayToAccount> availableToAccounts,
            Option<TransferAccountId> selectedToAccountId,
            InstitutionId primaryInstitutionId);

        void onTypeEditRequested(TransferType currentType, List<TransferType> availableTypes);

        void onDateEditRequested(Option<Date> currentDate);

        void onFrequencyEditRequested(TransferFrequency currentFrequency);

        void onSubmitTransfer(ScheduledTransferCreationVo transferCreationData);

        void onSubmitTransfer(ScheduledTransferUpdateVo transferUpdateData);

        void onDeleteTransfer(Transfer transfer);

        void onTransferDeactivated();

        /**
         * setData returns at once when this is true, so data that arrives after completion neither
         * changes the screen nor triggers any other callback.
         */
        boolean isTransferComplete();

        /**
         * Called by setData when the data reports scheduled transfers as disabled; setData still
         * goes on to apply the transfer afterwards.
         */
        void onScheduledTransfersDisabled();

        /**
         * Called by ensureAccountValidity after it has cleared both the from and the to account.
         */
        void onFromTransferAccountDeselected();

        void onPayoffDisclaimerInfoClicked();

        /**
         * Receives the message that populateFromAccount stored most recently, so it reflects the
         * last redraw.
         */
        void onFromAccountLimitWarningClicked(StringProvider warningMessage);
    }

    private View mFromAccountSelector;
    private View mToAccountSelector;
    private View mSwapAccounts;
    private View mBottomSectionContainer;
    private TextView mMoreOptionsToggle;
    private View mExtraOptionsContainer;
    private View mTypeContainer;
    private View mTypeDivider;
    private View mDateDivider;
    private View mDateContainer;
    private View mFrequencyContainer;
    private View mMemoContainer;
    private TextInputEditText mMemo;
    private View mMemoDivider;
    private Button mSubmit;

    private View mFromLabel;
    private View mToLabel;
    private View mToNameBalanceContainer;
    private View mFromNameBalanceContainer;

    private TextView mFromAccountLabel;
    private TextView mFromAccountName;
    private TextView mFromAccountInfo;
    private View mFromAccountDropArrow;
    private TextView mTransferHeaderInfo;
    private View mFromAccountBottomSpacer;
    private View mFromAccountWarningContainer;
    private TextView mFromAccountWarningText;

    private TextView mToAccountName;
    private TextView mToAccountInfo;
    private View mToAccountDropArrow;

    private ProcessAmountEditingView mAmount;

    private TextView mType;
    private TextView mDateLabel;
    private TextView mDate;
    private TextView mFrequency;
    private TextView mDueDate;
    private TextView mFee;
    private TextView mDisclaimer;

    private TextWatcher mMemoTextListener;
    private StringProvider mFromAccountMonthlyWarningMessage;

    /**
     * Computed once in initialize, with the time stripped. Both the "soonest available" date label
     * and isTransferToday compare against this value.
     */
    private Date mToday;
    /**
     * Written by populateMoreOptionsSection from whether a display date exists, and read by
     * updateSubmitEnabled, where false disables submit.
     */
    private boolean mHasValidTransferDate;

    private TransferFrequency.Visitor<String> mFrequencyNameResourceVisitor;
    private DecimalFormat mBalanceFormat;

    /**
     * Stays null until the first setData call with a non-null transfer, and is reassigned on every
     * such call.
     */
    private Mode mMode;
    /**
     * Working copy that every edit replaces through with* methods. A later setData keeps it,
     * refreshing only the delete flag, except on the first load and in read-only mode.
     * deactivateTransfer sets it to null.
     */
    private Transfer mCurrentTransfer;
    private ScheduledTransferData mScheduledTransferData;
    /**
     * Flips only when the open or close animation ends. MoreOptionsDisplayValues reads it to
     * choose visibilities and toggle text.
     */
    private boolean mShowingExtraOptions;
    /**
     * Makes setData request accessibility focus on the from selector only once.
     */
    private boolean mFocusedContent;
    private Callbacks mCallbacks;

    /**
     * Hard limit flags taken from the display values; while either is true, submit stays disabled
     * whatever the amount.
     */
    private boolean mFromAccountHasReachedLimits;
    private boolean mToAccountHasReachedLimits;

    /**
     * Remaining allowed amounts from the display values. null means no check against the amount;
     * otherwise updateSubmitEnabled disables submit when the amount exceeds the limit.
     */
    private BigDecimal mToAccountMonetaryLimits;
    private BigDecimal mFromAccountMonetaryLimits;

    public ScheduledTransferConfigurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ScheduledTransferConfigurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Inflates the layout into this view (attachToRoot true), then looks up every child before
     * initializeListeners uses them. No data is shown until setData runs.
     */
    private void initialize(Context context) {
        mBalanceFormat = DecimalFormatUtil.getDecimalFormatter();
        mToday = DateUtil.getTimelessDateFromToday();
        mFrequencyNameResourceVisitor = new FrequencyNameVisitor();
        mMemoTextListener = new MemoTextListener();

        LayoutInflater.from(context).inflate(R.layout.view_scheduled_transfer_config_root, this, true);

        mTransferHeaderInfo = (TextView) findViewById(R.id.transfer_header_info);

        mFromAccountSelector = findViewById(R.id.from_account_container);
        mToAccountSelector = findViewById(R.id.to_account_container);
        mSwapAccounts = findViewById(R.id.swap_accounts);
        mBottomSectionContainer = findViewById(R.id.bottom_section_container);
        mMoreOptionsToggle = (TextView) findViewById(R.id.more_options_toggle);

        mExtraOptionsContainer = findViewById(R.id.extra_options_container);
        mTypeContainer = findViewById(R.id.type_container);
        mTypeDivider = findViewById(R.id.type_divider);
        mDateDivider = findViewById(R.id.date_divider);
        mDateContainer = findViewById(R.id.date_container);
        mFrequencyContainer = findViewById(R.id.frequency_container);
        mMemoContainer = findViewById(R.id.memo_container);
        mMemo = (TextInputEditText) findViewById(R.id.memo);
        mMemoDivider = findViewById(R.id.memo_divider);
        mSubmit = (Button) findViewById(R.id.submit_transfer);

        mFromLabel = findViewById(R.id.from_label);
        mToLabel = findViewById(R.id.to_label);

        mFromNameBalanceContainer = findViewById(R.id.from_name_balance_container);
        mToNameBalanceContainer = findViewById(R.id.to_name_balance_container);

        mFromAccountName = (TextView) findViewById(R.id.from_account);
        mFromAccountInfo = (TextView) findViewById(R.id.from_account_info);
        mFromAccountLabel = (TextView) findViewById(R.id.from_account_label);
        mFromAccountDropArrow = findViewById(R.id.from_account_drop_down_arrow);

        mFromAccountBottomSpacer = findViewById(R.id.from_account_space);
        mFromAccountWarningContainer = findViewById(R.id.from_account_warning_with_info);
        mFromAccountWarningText = (TextView) findViewById(R.id.from_account_warning);

        mToAccountName = (TextView) findViewById(R.id.to_account);
        mToAccountInfo = (TextView) findViewById(R.id.to_account_info);
        mToAccountDropArrow = findViewById(R.id.to_account_drop_down_arrow);
        mAmount = (ProcessAmountEditingView) findViewById(R.id.transfer_amount);

        mType = (TextView) findViewById(R.id.type);
        mDateLabel = (TextView) findViewById(R.id.date_label);
        mDate = (TextView) findViewById(R.id.date);
        mFrequency = (TextView) findViewById(R.id.frequency);
        mDueDate = (TextView) findViewById(R.id.due_date);
        mFee = (TextView) findViewById(R.id.fee);
        mDisclaimer = (TextView) findViewById(R.id.disclaimer);

        initializeListeners();
        AccessibilityUtil.focusForAccessibility(this);
    }

    private void initializeListeners() {
        // Each tap either forwards to the host with the current selection or starts a local
        // animation. These handlers assume setData has already filled mScheduledTransferData and
        // mCurrentTransfer.
        mFromAccountSelector.setOnClickListener(OnSingleClickListener.onSingleClick(view -> onFromAccountSelected()));
        mToAccountSelector.setOnClickListener(OnSingleClickListener.onSingleClick(view -> onToAccountSelected()));
        mTypeContainer.setOnClickListener(OnSingleClickListener.onSingleClick(view -> onTransferTypeSelected()));
        mFrequencyContainer.setOnClickListener(OnSingleClickListener.onSingleClick(view -> onFrequencySelected()));

        mSwapAccounts.setOnClickListener(OnSingleClickListener.onSingleClick(view -> animateAccountSwap()));

        mMoreOptionsToggle.setOnClickListener(OnSingleClickListener.onSingleClick(view -> animateMoreOptionsToggle()));

        mSubmit.setOnClickListener(OnSingleClickListener.onSingleClick(view -> submitTransfer()));

        // Posted so the swap button has been measured before its touch area is adjusted.
        mSwapAccounts.post(() -> ViewUtil.ensureViewHitRectForTouchSize(mSwapAccounts));

        // The amount editor reports only the payoff disclaimer tap here; amount changes reach
        // onAmountUpdated through AmountDisplayValues.
        mAmount.setCallbacks(() -> mCallbacks.onPayoffDisclaimerInfoClicked());

        mFromAccountWarningContainer.setOnClickListener(OnSingleClickListener.onSingleClick(view -> {
            mCallbacks.onFromAccountLimitWarningClicked(mFromAccountMonthlyWarningMessage);
        }));

        // Added once here. Because the memo setText in populateMoreOptionsSection also fires this
        // listener, every redraw writes the displayed memo back into mCurrentTransfer.
        mMemo.addTextChangedListener(mMemoTextListener);

    }

    /**
     * Sends every available from account, the current from id (None when unset) and the primary
     * institution so the host can build its picker.
     */
    private void onFromAccountSelected() {
        mCallbacks.onFromAccountSelected(getAvailableFromAccounts(),
            mCurrentTransfer.getFromTransferAccountId(), getPrimaryInstitutionId());
    }

    private void onToAccountSelected() {
        mCallbacks.onToAccountSelected(getAvailableToAccounts(),
            mCurrentTransfer.getToTransferAccountId(), getPrimaryInstitutionId());
    }

    public InstitutionId getPrimaryInstitutionId() {
        return mScheduledTransferData.getPrimaryInstitutionId();
    }

    public List<AdaptedDisplayFromAccount> getAvailableFromAccounts() {
        return CollectionsKt.map(mScheduledTransferData.fromDisplayAccounts(), AdaptedDisplayFromAccount::new);
    }

    /**
     * The to-account list is filtered by the current from account, so changing the from account
     * changes which destinations are offered.
     */
    public List<AdaptedDisplayToAccount> getAvailableToAccounts() {
        return CollectionsKt.map(mScheduledTransferData
            .toDisplayAccounts(mCurrentTransfer.getFromTransferAccountId()), AdaptedDisplayToAccount::new);
    }

    private void onFrequencySelected() {
        mCallbacks.onFrequencyEditRequested(mCurrentTransfer.getFrequency());
    }

    /**
     * The offered types come from the current to account. When no valid to account is selected,
     * the host receives an empty list.
     */
    private void onTransferTypeSelected() {
        DisplayTransferAccountState toDisplayAccountState = mScheduledTransferData.displayAccount(
            mCurrentTransfer.getToTransferAccountId());
        mCallbacks.onTypeEditRequested(mCurrentTransfer.getTransferType(),
            getAvailableTransferTypes(toDisplayAccountState));
    }

    /**
     * Only a Valid state carries an account with transfer types; none-selected and Invalid states
     * both give an empty list.
     */
    private List<TransferType> getAvailableTransferTypes(DisplayTransferAccountState toDisplayAccount) {
        if (toDisplayAccount instanceof DisplayTransferAccountState.Valid) {
            return ((DisplayTransferAccountState.Valid) toDisplayAccount).getDisplayTransferAccount()
                .getTransferAccount().getTransferTypes();
        }
        return Collections.emptyList();
    }

    /**
     * Hides the keyboard first. EDITING sends an update VO; every other mode sends a creation VO.
     * In read-only mode the submit button is hidden by populateEditableState.
     */
    private void submitTransfer() {
        ViewUtil.hideKeyboard(this);
        if (mMode == Mode.EDITING) {
            mCallbacks.onSubmitTransfer(buildUpdateData());
        } else {
            mCallbacks.onSubmitTransfer(buildCreationData());
        }
    }

    /**
     * Measures the extra options container with an AT_MOST width and an unspecified height to get
     * its full open height, even while it is GONE. The animations slide the bottom section by
     * exactly that height.
     */
    private void animateMoreOptionsToggle() {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mExtraOptionsContainer.measure(widthMeasureSpec, heightMeasureSpec);
        int openOptionsHeight = mExtraOptionsContainer.getMeasuredHeight();
        if (mShowingExtraOptions) {
            animateExtraOptionsClosed(openOptionsHeight);
        } else {
            animateExtraOptionsOpen(openOptionsHeight);
        }
    }

    /**
     * The bottom section starts shifted up by the open height and slides down to 0 while the
     * container fades from 0 to 1, so the options appear to push it down. The flag flips and the
     * screen redraws only when the fade ends.
     */
    private void animateExtraOptionsOpen(int openOptionsHeight) {
        mMoreOptionsToggle.setText(R.string.hide_options);
        String hideOptionContentDescriptionText = getContext().getString(R.string.hide_options_button);
        mMoreOptionsToggle.setContentDescription(hideOptionContentDescriptionText);
        ViewCompat.setAlpha(mExtraOptionsContainer, 0);
        mExtraOptionsContainer.setVisibility(View.VISIBLE);
        ViewCompat.setTranslationY(mBottomSectionContainer, -openOptionsHeight);
        ViewCompat.animate(mBottomSectionContainer).translationY(0).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                ViewCompat.setTranslationY(mBottomSectionContainer, 0);
            }
        }).start();
        ViewCompat.animate(mExtraOptionsContainer).alpha(1).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                // ViewCompat.animate hands back an animator tied to this view, so the listener is
                // removed to keep later animations of the container from re-running this end
                // block.
                ViewCompat.animate(mExtraOptionsContainer).setListener(null);
                ViewCompat.setAlpha(mExtraOptionsContainer, 1);
                mShowingExtraOptions = !mShowingExtraOptions;
                updateDisplay();
            }
        }).start();
    }

    /**
     * The container fades out while the bottom section slides up by the open height. When the
     * slide ends, the container is set to GONE, and alpha and translation are reset so the
     * collapsed layout takes the place of the translation without a jump.
     */
    private void animateExtraOptionsClosed(int openOptionsHeight) {
        mMoreOptionsToggle.setText(R.string.more_options);
        String showOptionContentDescriptionText = getContext().getString(R.string.more_options_button);
        mMoreOptionsToggle.setContentDescription(showOptionContentDescriptionText);
        ViewCompat.animate(mExtraOptionsContainer).alpha(0).start();
        ViewCompat.animate(mBottomSectionContainer).translationY(-openOptionsHeight)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                ViewCompat.animate(mExtraOptionsContainer).setListener(null);
                mExtraOptionsContainer.setVisibility(GONE);
                ViewCompat.setAlpha(mExtraOptionsContainer, 1);
                ViewCompat.setTranslationY(mBottomSectionContainer, 0);
                mShowingExtraOptions = !mShowingExtraOptions;
                updateDisplay();
            }
        }).start();
    }

    /**
     * The labels and swap button fade out while both name containers shrink to 0.9, slide past
     * each other by the from selector's height, and grow back. Each chain takes 150 + 250 + 150 =
     * 550 ms. Only after both chains end are the ids swapped and the screen redrawn, so the names
     * change while the views are back in their original places, and the labels then fade in over
     * 150 ms.
     */
    private void animateAccountSwap() {
        int animationDuration = 150;
        int swapDuration = 250;
        int verticalDistance = mFromAccountSelector.getHeight();

        Animator fadeOutAnimation = buildFromSwapAnimator(verticalDistance, animationDuration, swapDuration);
        Animator raiseTopSection = buildToSwapAnimator(verticalDistance, animationDuration, swapDuration);

        new AnimatorUtil.AnimatorSetBuilder()
            .playTogether(fadeOutAnimation, raiseTopSection)
            .withListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    swapAccountIds();
                    updateDisplay();
                    // Runs after updateDisplay, so the announcement reads the new from name first
                    // and the new to name second.
                    announceForAccessibility(getContext()
                        .getString(R.string.swap_accounts_announcement,
                            mFromAccountName.getText(),
                            mToAccountName.getText()));
                    // The labels and swap button go from alpha 0 back to 1, undoing the earlier
                    // fade-out.
                    new AnimatorUtil.AnimatorSetBuilder()
                        .playTogether(
                            buildFadeInAnimation(mFromLabel, animationDuration),
                            buildFadeInAnimation(mSwapAccounts, animationDuration),
                            buildFadeInAnimation(mToLabel, animationDuration)
                        )
                        .withListener(getSwapFadeInListener())
                        .build()
                        .start();
                }
            })
            .build()
            .start();
    }

    /**
     * Plays the from label and swap button fade-outs together with a sequence: scale the name
     * container from 1 to 0.9 (150 ms), move the selector down from 0 to the distance (250 ms),
     * then scale back to 1 (150 ms).
     */
    private Animator buildFromSwapAnimator(int verticalDistance, int animationDuration, int swapDuration) {
        return new AnimatorUtil.AnimatorSetBuilder()
                .playTogether(
                    buildFadeOutAnimation(mFromLabel, animationDuration),
                    buildFadeOutAnimation(mSwapAccounts, animationDuration),
                    new AnimatorUtil.AnimatorSetBuilder()
                            .playSequentially(
                                    AnimatorUtil.buildScaleAnimation(mFromNameBalanceContainer, animationDuration, 1f, 0.9f),
                                    new AnimatorUtil.ObjectAnimatorBuilder(mFromAccountSelector, TRANSLATION_Y.getName())
                                            .withDuration(swapDuration)
                                            .withValues(0, verticalDistance)
                                            .build(),
                                    AnimatorUtil.buildScaleAnimation(mFromNameBalanceContainer, animationDuration, 0.9f, 1f))
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Resets the temporary transforms so the selector sits in its
                                    // layout position when the swapped data is drawn.
                                    ViewCompat.setTranslationY(mFromAccountSelector, 0f);
                                    ViewCompat.setScaleX(mFromNameBalanceContainer, 1f);
                                    ViewCompat.setScaleY(mFromNameBalanceContainer, 1f);
                            }
                    })
                    .build())
            .build();
    }

    /**
     * Mirror of buildFromSwapAnimator for the to selector. It moves up by the same distance, so
     * the two selectors trade places visually.
     */
    private Animator buildToSwapAnimator(int verticalDistance, int animationDuration, int swapDuration) {
        return new AnimatorUtil.AnimatorSetBuilder()
                .playTogether(
                    buildFadeOutAnimation(mToLabel, animationDuration),
                    new AnimatorUtil.AnimatorSetBuilder()
                            .playSequentially(
                                    AnimatorUtil.buildScaleAnimation(mToNameBalanceContainer, animationDuration, 1f, 0.9f),
                                    new AnimatorUtil.ObjectAnimatorBuilder(mToAccountSelector, TRANSLATION_Y.getName())
                                            .withDuration(swapDuration)
                                            .withValues(0, -verticalDistance)
                                            .build(),
                                    AnimatorUtil.buildScaleAnimation(mToNameBalanceContainer, animationDuration, 0.9f, 1f))
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    ViewCompat.setTranslationY(mToAccountSelector, 0f);
                                    ViewCompat.setScaleX(mToNameBalanceContainer, 1f);
                                    ViewCompat.setScaleY(mToNameBalanceContainer, 1f);
                                }
                            })
                            .build())
                .build();
    }

    /**
     * Alpha goes from 1 to 0 over the given milliseconds with an accelerating curve.
     */
    public static ObjectAnimator buildFadeOutAnimation(View viewForAnimation, int animationDuration) {
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(viewForAnimation,"alpha", 1f, 0f).setDuration(animationDuration);
        fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
        return fadeOutAnimator;
    }

    /**
     * Alpha goes from 0 to 1 over the given milliseconds with an accelerating curve.
     */
    public static ObjectAnimator buildFadeInAnimation(View viewForAnimation, int animationDuration) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(viewForAnimation,"alpha", 0f, 1f).setDuration(animationDuration);
        fadeInAnimator.setInterpolator(new AccelerateInterpolator());
        return fadeInAnimator;
    }

    private void swapAccountIds() {
        // The transfer exchanges its from and to ids; updateDisplay is what shows the result.
        mCurrentTransfer = mCurrentTransfer.withSwappedFromAndToAccounts();
    }

    /**
     * Forces the from and to labels to full opacity once the fade-in set finishes.
     */
    private Animator.AnimatorListener getSwapFadeInListener() {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewCompat.setAlpha(mFromLabel, 1f);
                ViewCompat.setAlpha(mToLabel, 1f);
            }
        };
    }

    /**
     * Goes through the submit button's click listener, so the host gets the same submit path as a
     * tap on the button.
     */
    public void selectSubmit() {
        mSubmit.performClick();
    }

    /**
     * Hands the current working transfer to the host; a null transfer is passed through as is.
     */
    public void selectDelete() {
        mCallbacks.onDeleteTransfer(mCurrentTransfer);
    }

    /**
     * After setting the new from id, the data decides whether the current to account may stay with
     * it. If not, the to account is cleared and a toast explains why, all before the redraw.
     */
    public void selectFromAccount(TransferAccountId accountId) {
        mCurrentTransfer =  mCurrentTransfer.withFromAccount(OptionKt.some(accountId));
        if (!shouldToAccountBeKept()) {
            toAccountNoLongerValid();
        }
        updateDisplay();
    }

    /**
     * The to id is now defined, so equality means from and to name the same account. That is
     * rejected with an exception rather than redrawn.
     */
    public void selectToAccount(TransferAccountId accountId) {
        mCurrentTransfer = mCurrentTransfer.withToAccount(OptionKt.some(accountId));
        if (mCurrentTransfer.getFromTransferAccountId().equals(mCurrentTransfer.getToTransferAccountId())) {
            throw new IllegalStateException("An account shouldn't have itself as a to account");
        }
        updateDisplay();
    }

    public void selectType(TransferType transferType) {
        if (mCurrentTransfer.getTransferType() != transferType) {
            mCurrentTransfer = mCurrentTransfer.withType(transferType);
            updateDisplay();
        }
    }

    /**
     * Compares epoch milliseconds. A changed start date also clears the next date, so
     * isTransferToday works from the new start date alone.
     */
    public void selectDate(Date date) {
        if (mCurrentTransfer.getStartDate() != date.getTime()) {
            mCurrentTransfer = mCurrentTransfer.withStartDate(date.getTime()).withNextDate(None.INSTANCE);
            updateDisplay();
        }
    }

    /**
     * Equal frequencies skip the redraw; a different one replaces the frequency and redraws.
     */
    public void selectFrequency(TransferFrequency frequency) {
        if (!mCurrentTransfer.getFrequency().equals(frequency)) {
            mCurrentTransfer = mCurrentTransfer.withFrequency(frequency);
            updateDisplay();
        }
    }

    /**
     * External transfers use the external cut-off time and all others the internal one. A null
     * time becomes None before the disclaimer is built.
     */
    public String getConfirmationDisclaimer() {
        boolean isTransferExternal = isTransferExternal();
        return TransferUtil.confirmationDisclaimer(getContext(),
            Option.Companion.fromNullable(isTransferExternal ? mScheduledTransferData.getExternalCutOffTime()
                : mScheduledTransferData.getInternalCutOffTime()), isTransferExternal);
    }

    private boolean hasValidToAndFromTransferAccountIds(Transfer transfer) {
        return hasValidFromAccountId(transfer) && hasValidToAccountId(transfer);
    }

    private boolean hasValidFromAccountId(Transfer transfer) {
        return transfer.getFromTransferAccountId().isDefined();
    }

    private boolean hasValidToAccountId(Transfer transfer) {
        return transfer.getToTransferAccountId().isDefined();
    }

    /**
     * Only the amount and the submit state are updated here, not the whole display, so typing does
     * not repopulate the other fields.
     */
    @Override
    public void onAmountUpdated(BigDecimal amount) {
        mCurrentTransfer = mCurrentTransfer.withAmount(amount);
        updateSubmitEnabled(amount);
    }

    private void showToAccountClearedMessage() {
        Context context = getContext();
        Toast.makeText(context, R.string.to_account_cleared_message, Toast.LENGTH_SHORT).show();
    }

    private ScheduledTransferCreationVo buildCreationData() {
        return new ScheduledTransferCreationVo(mCurrentTransfer);
    }

    private ScheduledTransferUpdateVo buildUpdateData() {
        return new ScheduledTransferUpdateVo(mCurrentTransfer);
    }

    /**
     * Returns true when the account name to show differs from the text already in the name view.
     * populateAmount treats that as a new selection; after a swap, for example, both names differ,
     * so both populate methods return true.
     */
    private boolean populateFromAccount(DisplayTransferAccountState fromDisplayAccountState,
                                        DisplayTransferAccountState toDisplayAccountState) {
        Context context = getContext();

        FromAccountDisplayValues fromAccountDisplay =
            FromAccountDisplayValues.create(mMode, fromDisplayAccountState, toDisplayAccountState,
                mBalanceFormat);

        String accountName = fromAccountDisplay.getAccountName().provideString(context);
        boolean accountSelected = !accountName.equals(mFromAccountName.getText().toString());

        mFromAccountSelector.setEnabled(fromAccountDisplay.isSelectionEnabled());

        mFromAccountName.setText(accountName);
        mFromAccountName.setTextColor(AppCompatResources.getColorStateList(context,
            fromAccountDisplay.getNameColorResId()));

        // The label is shown only when the display values give text and that text is non-empty;
        // otherwise it is GONE.
        Option<String> labelText = fromAccountDisplay.getAccountLabel()
            .map(stringProvider -> stringProvider.provideString(context))
            .filter(s -> !s.isEmpty());

        Function0<Unit> clearLabel = () -> {
            mFromAccountLabel.setVisibility(GONE);
            return null;
        };

        Function1<String, Unit> setLabel = (labelString) -> {
            mFromAccountLabel.setVisibility(VISIBLE);
            mFromAccountLabel.setText(labelString);
            return null;
        };

        labelText.fold(clearLabel, setLabel);

        Function1<StringProvider, Unit> setWarning = (warning) -> {
            mFromAccountInfo.setText(warning.provideString(context));
            return null;
        };

        Function0<Unit> setSecondaryAccountInfo = () -> {
            StringProvider stringProvider = fromAccountDisplay.getSecondaryText();
            mFromAccountInfo.setText(stringProvider != null ? stringProvider.provideString(context) : "");
            return null;
        };

        // A limit warning, when present, takes the secondary text slot. Otherwise the secondary
        // text is shown, or an empty string when it is null.
        fromAccountDisplay.getLimitWarning().fold(setSecondaryAccountInfo, setWarning);

        // The monthly warning box and the bottom spacer are mutually exclusive: one is VISIBLE
        // whenever the other is GONE.
        fromAccountDisplay.getMonthlyLimitWarningText().fold(() -> {
            mFromAccountWarningContainer.setVisibility(GONE);
            mFromAccountBottomSpacer.setVisibility(VISIBLE);
            return null;
        }, warning -> {
            mFromAccountWarningContainer.setVisibility(VISIBLE);
            mFromAccountBottomSpacer.setVisibility(GONE);
            mFromAccountWarningText.setText(warning.provideString(getContext()));
            return null;
        });

        mFromAccountInfo.setVisibility(fromAccountDisplay.getSecondaryTextVisibility());
        mFromAccountInfo.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(fromAccountDisplay.getSecondaryTextSize()));
        mFromAccountInfo.setTextColor(AppCompatResources.getColorStateList(context,
            fromAccountDisplay.getSecondaryTextColor()));
        mFromAccountDropArrow.setVisibility(fromAccountDisplay.getDropDownArrowVisibility());
        // Stored for updateSubmitEnabled and for the warning tap handler set up in
        // initializeListeners.
        mFromAccountHasReachedLimits = fromAccountDisplay.getHasReachedLimit();
        mFromAccountMonetaryLimits = fromAccountDisplay.getRemainingMonetaryLimit();
        mFromAccountMonthlyWarningMessage = fromAccountDisplay.getMonthlyLimitWarningMessage();
        return accountSelected;
    }

    /**
     * Mirrors populateFromAccount for the to side, without the label and monthly warning parts.
     * Its return value feeds the same amount-reset decision.
     */
    private boolean populateToAccount(DisplayTransferAccountState fromDisplayAccountState,
            DisplayTransferAccountState toDisplayAccountState) {
        Context context = getContext();

        ToAccountDisplayValues toAccountDisplay =
            ToAccountDisplayValues.create(mMode, fromDisplayAccountState, toDisplayAccountState,
                mBalanceFormat);

        String accountName = toAccountDisplay.getAccountName().provideString(context);
        boolean accountSelected = !accountName.equals(mToAccountName.getText().toString());

        mToAccountSelector.setEnabled(toAccountDisplay.isSelectionEnabled());
        mToAccountName.setText(accountName);
        mToAccountName.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(toAccountDisplay.getNameSizeResId()));
        mToAccountName.setTextColor(AppCompatResources.getColorStateList(context,
            toAccountDisplay.getNameColorResId()));

        Function1<StringProvider, Unit> setWarning = (warning) -> {
            mToAccountInfo.setText(warning.provideString(context));
            return null;
        };

        Function0<Unit> setSecondaryAccountInfo = () -> {
            StringProvider stringProvider = toAccountDisplay.getSecondaryText();
            mToAccountInfo.setText(stringProvider != null ? stringProvider.provideString(context) : "");
            return null;
        };

        toAccountDisplay.getLimitWarning().fold(setSecondaryAccountInfo, setWarning);

        mToAccountInfo.setVisibility(toAccountDisplay.getSecondaryTextVisibility());
        mToAccountInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(toAccountDisplay.getSecondaryTextSize()));
        mToAccountInfo.setTextColor(
            AppCompatResources.getColorStateList(context, toAccountDisplay.getSecondaryTextColor()));
        mToAccountDropArrow.setVisibility(toAccountDisplay.getDropDownArrowVisibility());

        mToAccountHasReachedLimits = toAccountDisplay.getHasReachedLimit();
        mToAccountMonetaryLimits = toAccountDisplay.getRemainingMonetaryLimit();
        return accountSelected;
    }

    /**
     * True when the working amount is not zero. compareTo ignores scale, so 0.00 also counts as
     * zero. populateAmount uses it to decide whether to push the stored amount into the editor.
     */
    private boolean isCurrentAmountEmpty() {
        return mCurrentTransfer.getAmount().compareTo(BigDecimal.ZERO) != 0;
    }

    private void populateAmount(DisplayTransferAccountState fromDisplayAccountState,
            DisplayTransferAccountState toDisplayAccountState, boolean accountSelected) {
        Context context = getContext();

        AmountDisplayValues amountDisplay =
            AmountDisplayValues.create(mMode, fromDisplayAccountState, toDisplayAccountState, this,
                mBalanceFormat);

        // A changed account clears the editor first. If the working transfer still holds a nonzero
        // amount, the next step writes it back, so the clear only sticks when the stored amount is
        // zero.
        if (accountSelected) {
            mAmount.setAmount(null);
        }

        if (isCurrentAmountEmpty()) {
             mAmount.setAmount(mCurrentTransfer.getAmount());
        }

        mAmount.setEnabled(amountDisplay.isEditingEnabled());
        // The validator from the display values decides which amounts the editor accepts for this
        // account pair.
        mAmount.setAmountValidator(amountDisplay.getAmountHandler());

        StringProvider newHint = amountDisplay.getDueDateHint();
        String dueDateHintText = newHint != null ? newHint.provideString(context) : "";
        mDueDate.setText(dueDateHintText);
        // The due date hint view is shown only when a hint exists.
        mDueDate.setVisibility(newHint != null ? VISIBLE : GONE);

        StringProvider defaultHint = amountDisplay.getDefaultHintText();
        String defaultHintText = defaultHint != null ? defaultHint.provideString(context) : "";

        mAmount.populateHintTextConfiguration(
            defaultHintText,
            amountDisplay.getShouldDisplayPayoffDisclaimer()
        );

        // Fallback amount that the display values supply for an editor that is still empty.
        mAmount.setAmountIfEmpty(amountDisplay.getAmountIfEmpty());
    }

    /**
     * Also rewrites the transfer type on every redraw from the display values, so that object, not
     * only the user's pick, decides the effective type.
     */
    private void populateMoreOptionsSection(DisplayTransferAccountState fromDisplayAccountState,
            DisplayTransferAccountState toDisplayAccountState) {
        MoreOptionsDisplayValues optionsDisplay = MoreOptionsDisplayValues.create(mMode,
            fromDisplayAccountState, toDisplayAccountState, mCurrentTransfer, mShowingExtraOptions);
        mCurrentTransfer = mCurrentTransfer.withType(optionsDisplay.getType());
        mType.setText(ScheduledTransferTypeNameResourceMapperKt.stringResourceForTransferType(
            mCurrentTransfer.getTransferType()));
        setTypeFieldVisibility(optionsDisplay.getTypeVisibility());
        mDateLabel.setText(optionsDisplay.getDateLabelText());
        mExtraOptionsContainer.setVisibility(optionsDisplay.getExtraOptionsVisibility());
        mMoreOptionsToggle.setText(optionsDisplay.getMoreOptionsToggleText());
        mMoreOptionsToggle.setVisibility(optionsDisplay.getMoreOptionsToggleVisibility());
        mMoreOptionsToggle.setContentDescription(
            getContext().getString(optionsDisplay.getMoreOptionsContentDescription()));
        mDisclaimer.setVisibility(optionsDisplay.getDisclaimerVisibility());
        mDateContainer.setEnabled(optionsDisplay.isDateSelectionEnabled());
        mDateContainer.setVisibility(optionsDisplay.getDateSelectionVisibility());
        mDateDivider.setVisibility(optionsDisplay.getDateSelectionVisibility());
        mFrequencyContainer.setEnabled(optionsDisplay.isFrequencySelectionEnabled());
        mFrequencyContainer.setVisibility(optionsDisplay.getFrequencySelectionVisibility());

        // The display date arrives as nullable epoch milliseconds. Absent means "unknown" text
        // and, through mHasValidTransferDate, a disabled submit.
        Option<Date> displayDate = Option.Companion.fromNullable(optionsDisplay.getDateToDisplay()).map(Date::new);

        mHasValidTransferDate = displayDate.isDefined();

        mDate.setText(OptionKt.getOrElse(displayDate
            .map((Function1<Date, String>) (date) -> {
                // A date on the same day as mToday shows as "soonest available"; any other date is
                // formatted in UTC.
                if (DateUtil.sameDate(mToday, date)) {
                    return getContext().getString(R.string.soonest_available);
                } else {
                    return DateFormatUtil.getSingleDateFormatUTC(date);
                }
            }),
            () -> getContext().getString(R.string.unknown))
        );

        // The listener is rebuilt on every redraw so it sends the date currently shown, not one
        // captured earlier.
        mDateContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mCallbacks.onDateEditRequested(displayDate);
            }
        });

        mMemoContainer.setVisibility(optionsDisplay.getMemoVisibility());
        mMemoDivider.setVisibility(optionsDisplay.getMemoVisibility());
        // This setText fires MemoTextListener, which copies the text into mCurrentTransfer.
        mMemo.setText(optionsDisplay.getMemoToDisplay());
    }

    /**
     * Does nothing until data exists. The order matters: the from and to sections run before the
     * amount because they report name changes; the options section runs before the editable state
     * because it sets the type and mHasValidTransferDate; the header comes last.
     */
    private void updateDisplay() {
        if (mScheduledTransferData == null) {
            return;
        }

        DisplayTransferAccountState fromDisplayAccountState = mScheduledTransferData
            .displayAccount(mCurrentTransfer.getFromTransferAccountId());
        DisplayTransferAccountState toDisplayAccountState = mScheduledTransferData
            .displayAccount(mCurrentTransfer.getToTransferAccountId());

        boolean isTransferExternal = isTransferExternal(fromDisplayAccountState,
            toDisplayAccountState);
        // The cut-off time and additional message are both chosen by whether either account is
        // external; null values become None.
        mDisclaimer.setText(TransferUtil.configurationDisclaimer(getContext(),
            Option.Companion.fromNullable(isTransferExternal
                ? mScheduledTransferData.getExternalCutOffTime() : mScheduledTransferData.getInternalCutOffTime()),
            Option.Companion.fromNullable(isTransferExternal
                ? mScheduledTransferData.getExternalAdditionalMessage()
                : mScheduledTransferData.getInternalAdditionalMessage())));

        boolean fromSelected = populateFromAccount(fromDisplayAccountState, toDisplayAccountState);
        boolean toSelected = populateToAccount(fromDisplayAccountState, toDisplayAccountState);
        populateAmount(fromDisplayAccountState, toDisplayAccountState, fromSelected || toSelected);
        // Swapping is offered only while creating, and only when the data allows the current pair
        // to be reversed.
        mSwapAccounts.setVisibility(isAccountSwapValid() ? VISIBLE : GONE);
        // FrequencyNameVisitor turns the frequency into display text.
        mFrequency.setText(mCurrentTransfer.getFrequency().accept(mFrequencyNameResourceVisitor));

        populateMoreOptionsSection(fromDisplayAccountState, toDisplayAccountState);
        populateEditableState(fromDisplayAccountState, toDisplayAccountState);
        populateHeader(fromDisplayAccountState, toDisplayAccountState);
    }

    public boolean isTransferEditable() {
        return mMode != Mode.READ_ONLY;
    }

    /**
     * Creation mode is never deletable. Editing and read-only transfers are deletable only when
     * the transfer exists and permits deletion.
     */
    public boolean isTransferDeletable() {
        return (isEditingTransfer() || mMode == Mode.READ_ONLY) &&
            (mCurrentTransfer != null && mCurrentTransfer.getCanDelete());
    }

    /**
     * Resolves both accounts from the current transfer, so it needs data and a transfer to be set.
     */
    public boolean isTransferExternal() {
        DisplayTransferAccountState fromDisplayAccountState = mScheduledTransferData
            .displayAccount(mCurrentTransfer.getFromTransferAccountId());
        DisplayTransferAccountState toDisplayAccountState = mScheduledTransferData
            .displayAccount(mCurrentTransfer.getToTransferAccountId());

        return isTransferExternal(fromDisplayAccountState, toDisplayAccountState);
    }

    private boolean isTransferExternal(DisplayTransferAccountState fromDisplayAccountState,
                                       DisplayTransferAccountState toDisplayAccountState) {
        return isExternal(fromDisplayAccountState) || isExternal(toDisplayAccountState);
    }

    /**
     * Only a Valid state can be external; none-selected and Invalid states count as internal.
     */
    private boolean isExternal(DisplayTransferAccountState displayAccountState) {
        return displayAccountState instanceof DisplayTransferAccountState.Valid &&
            ((DisplayTransferAccountState.Valid) displayAccountState).getDisplayTransferAccount().isExternal();
    }

    public boolean isEditingTransfer() {
        return mMode == Mode.EDITING;
    }

    /**
     * Submit and fee are shown only when the transfer is not read-only and neither account is
     * Invalid; in every other case both are hidden.
     */
    private void populateEditableState(DisplayTransferAccountState fromDisplayAccountState,
            DisplayTransferAccountState toDisplayAccountState) {
        if (mMode != Mode.READ_ONLY &&
            !(fromDisplayAccountState instanceof DisplayTransferAccountState.Invalid) &&
            !(toDisplayAccountState instanceof DisplayTransferAccountState.Invalid)) {
            // Recomputes the submit state from the stored amount, because the limits and the date
            // may have changed during this redraw.
            updateSubmitEnabled(mCurrentTransfer.getAmount());
            updateFee(fromDisplayAccountState, toDisplayAccountState);
            mSubmit.setVisibility(VISIBLE);
            mSubmit.setText(isEditingTransfer() ? R.string.save : R.string.submit);
        } else {
            mFee.setVisibility(GONE);
            mSubmit.setVisibility(GONE);
        }
    }

    /**
     * Read-only transfers always get the outside-of-app message. When both accounts are usable, an
     * edited external transfer that happens today gets the pending message, and otherwise the
     * header is hidden. If either account is Invalid, the not-editable message is shown.
     */
    private void populateHeader(DisplayTransferAccountState fromDisplayAccountState, DisplayTransferAccountState toDisplayAccountState) {
        if (mMode == Mode.READ_ONLY) {
            mTransferHeaderInfo.setText(R.string.transfer_created_outside_of_app_message);
            mTransferHeaderInfo.setVisibility(VISIBLE);
        } else if (!(fromDisplayAccountState instanceof DisplayTransferAccountState.Invalid) &&
            !(toDisplayAccountState instanceof DisplayTransferAccountState.Invalid)) {
            if (mMode != Mode.CREATION && isTransferExternal(fromDisplayAccountState, toDisplayAccountState)
                && isTransferToday()) {
                mTransferHeaderInfo.setText(R.string.pending_external_transfer);
                mTransferHeaderInfo.setVisibility(VISIBLE);
            } else {
                mTransferHeaderInfo.setVisibility(GONE);
            }
        } else {
            mTransferHeaderInfo.setText(R.string.transfer_not_currently_editable_message);
            mTransferHeaderInfo.setVisibility(VISIBLE);
        }
    }

    /**
     * When the start date is in the past, the next transfer date is checked, and a missing next
     * date gives false. Otherwise the start date itself is checked. For example, a start of
     * yesterday with a next date of today gives true.
     */
    private boolean isTransferToday() {
        return (DateUtil.isDateInPast(mCurrentTransfer.getStartDate())
                ? mCurrentTransfer.getNextTransferDate() : OptionKt.some(mCurrentTransfer.getStartDate()))
                    .map((time) -> {
                        Date transferDate = new Date(time);
                        return DateUtil.sameDate(mToday, transferDate);
                    }).exists(b -> b);
    }

    /**
     * Submit requires both account ids, a nonzero amount, no hard limit flags, a display date, and
     * an amount within each remaining limit. For example, a limit of 500 with an amount of 600
     * gives 500 - 600 = -100, which is below zero and disables submit; an amount of 500 gives 0
     * and still passes.
     */
    private void updateSubmitEnabled(BigDecimal amount) {
        boolean toAccountHasReachedLimits =
            (mToAccountMonetaryLimits != null &&
            (mToAccountMonetaryLimits.subtract(amount).compareTo(BigDecimal.ZERO) < 0));

        boolean fromAccountHasReachedLimits =
            (mFromAccountMonetaryLimits != null &&
            mFromAccountMonetaryLimits.subtract(amount).compareTo(BigDecimal.ZERO) < 0);

        mSubmit.setEnabled(hasValidToAndFromTransferAccountIds(mCurrentTransfer)
            && isCurrentAmountValid() && !mFromAccountHasReachedLimits && !mToAccountHasReachedLimits
            && !toAccountHasReachedLimits && !fromAccountHasReachedLimits && mHasValidTransferDate);
    }

    private boolean isCurrentAmountValid() {
        return mCurrentTransfer.getAmount().compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * The first applicable fee wins: the inbound fee when the from account is external, then the
     * outbound fee when the to account is external, then the internal fee. A fee that is null or
     * not positive is skipped; for example, an external from account with an inbound fee of 0
     * falls through to the later checks.
     */
    private void updateFee(DisplayTransferAccountState fromDisplayAccountState,
            DisplayTransferAccountState toDisplayAccountState) {
        BigDecimal transferFee = mScheduledTransferData.getTransferFee();
        BigDecimal externalInboundFee = mScheduledTransferData.getExternalInboundFee();
        BigDecimal externalOutboundFee = mScheduledTransferData.getExternalOutboundFee();

        if (isExternal(fromDisplayAccountState) && isValidFee(externalInboundFee)) {
            showFee(R.string.external_transfers_inbound_fee, externalInboundFee);
        } else if (isExternal(toDisplayAccountState) && isValidFee(externalOutboundFee)) {
            showFee(R.string.external_transfers_outbound_fee, externalOutboundFee);
        } else if (isValidFee(transferFee)) {
            showFee(R.string.internal_transfers_fee, transferFee);
        } else {
            hideFee();
        }
    }

    private boolean isValidFee(BigDecimal fee) {
        return fee != null && fee.compareTo(BigDecimal.ZERO) > 0;
    }

    private void showFee(int feeResourceId, BigDecimal fee) {
        // The fee is formatted with the shared decimal formatter and inserted into the chosen
        // string resource.
        mFee.setText(getContext().getString(feeResourceId, mBalanceFormat.format(fee)));
        mFee.setVisibility(View.VISIBLE);
    }

    private void hideFee() {
        mFee.setVisibility(View.GONE);
    }

    private void setTypeFieldVisibility(int visibility) {
        mTypeContainer.setVisibility(visibility);
        mTypeDivider.setVisibility(visibility);
    }

    /**
     * Needs data to be loaded; it is called from updateDisplay, which returns early when data is
     * missing.
     */
    private boolean isAccountSwapValid() {
        return mMode == Mode.CREATION &&
            mScheduledTransferData.isValidAccountSwap(mCurrentTransfer.getFromTransferAccountId(),
                mCurrentTransfer.getToTransferAccountId());
    }

    /**
     * Saves the working transfer, the data and the options toggle next to the superclass state, so
     * user edits outlive recreation.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.transfer = mCurrentTransfer;
        savedState.data = mScheduledTransferData;
        savedState.showingExtraOptions = mShowingExtraOptions;
        return savedState;
    }

    /**
     * mCurrentTransfer is restored before setData runs, so updateTransferConfiguration keeps the
     * saved edits (outside read-only mode) instead of the data's transfer. setData is called only
     * when hasData accepts the saved data, and it calls mCallbacks, so callbacks must already be
     * set.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mCurrentTransfer = savedState.transfer;
        mShowingExtraOptions = savedState.showingExtraOptions;
        ScheduledTransferData data = savedState.data;
        if (hasData(data)) {
            setData(data);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * A missing transfer counts as recurring.
     */
    public boolean isRecurring() {
        return mCurrentTransfer == null || mCurrentTransfer.getFrequency().isRecurring();
    }

    @Override
    public boolean hasData(ScheduledTransferData data) {
        return data != null && isTransferValidToEdit(data.getTransfer());
    }

    /**
     * Accepts a missing transfer, any transfer whose id is not the temporary one, or a temporary
     * one with both accounts set. A new transfer missing either account is therefore rejected.
     */
    private boolean isTransferValidToEdit(Transfer transfer) {
        return transfer == null
            || !transfer.getId().equals(Transfer.TEMPORARY_TRANSFER_ID)
            || hasValidToAndFromTransferAccountIds(transfer);

    }

    /**
     * Requests accessibility focus on the from selector only once per view. A complete transfer
     * stops everything here. Disabled scheduled transfers are reported, but the transfer is still
     * applied, and a null transfer deactivates the screen.
     */
    @Override
    public void setData(ScheduledTransferData data) {
        if (!mFocusedContent) {
            AccessibilityUtil.delayedEventFocusForAccessibility(mFromAccountSelector);
            mFocusedContent = true;
        }
        if (mCallbacks.isTransferComplete()) {
            return;
        }
        if (!data.getScheduledTransfersEnabled()) {
            mCallbacks.onScheduledTransfersDisabled();
        }

        Transfer transfer = data.getTransfer();

        if (transfer != null) {
            updateTransferConfiguration(transfer, data);
        } else {
            deactivateTransfer();
        }
    }

    /**
     * The temporary id means creation, then the read-only flag means read-only, and anything else
     * means editing. Account validity is enforced on the chosen working copy before it is drawn.
     */
    private void updateTransferConfiguration(Transfer transfer, ScheduledTransferData data) {
        if (transfer.getId().equals(Transfer.TEMPORARY_TRANSFER_ID)) {
            mMode = Mode.CREATION;
        } else if (transfer.getReadOnly()) {
            mMode = Mode.READ_ONLY;
        } else {
            mMode = Mode.EDITING;
        }
        mScheduledTransferData = data;
        if (mCurrentTransfer == null || mMode == Mode.READ_ONLY) {
            mCurrentTransfer = transfer;
        } else {
            // On a reload the user's edits are kept, and only the delete permission is taken from
            // the fresh transfer.
            mCurrentTransfer = mCurrentTransfer.withCanDelete(transfer.getCanDelete());
        }
        ensureAccountValidity();
        updateDisplay();
    }

    /**
     * Clears the working transfer before notifying the host, so later reads of mCurrentTransfer
     * see null.
     */
    private void deactivateTransfer() {
        mCurrentTransfer = null;
        mCallbacks.onTransferDeactivated();
    }

    /**
     * Read-only transfers are left alone. An unacceptable from account clears both accounts, since
     * the to account depends on it. Otherwise an unacceptable to account alone is cleared, with a
     * toast.
     */
    private void ensureAccountValidity() {
        if (!mCurrentTransfer.getReadOnly()) {
            if (!shouldFromAccountBeKept()) {
                mCurrentTransfer = mCurrentTransfer.withFromAccount(OptionKt.none()).withToAccount(OptionKt.none());
                mCallbacks.onFromTransferAccountDeselected();
            } else if (!shouldToAccountBeKept()) {
                toAccountNoLongerValid();
            }
        }
    }

    private boolean shouldFromAccountBeKept() {
        return mScheduledTransferData.shouldFromAccountBeKept(mCurrentTransfer.getFromTransferAccountId());
    }

    private boolean shouldToAccountBeKept() {
        return mScheduledTransferData.shouldToAccountBeKept(mCurrentTransfer.getFromTransferAccountId(),
             mCurrentTransfer.getToTransferAccountId());
    }

    /**
     * Clears only the to id and shows a toast; the caller is responsible for the redraw.
     */
    private void toAccountNoLongerValid() {
        mCurrentTransfer = mCurrentTransfer.withToAccount(OptionKt.none());
        showToAccountClearedMessage();
    }

    /**
     * Copies every memo change, including programmatic setText calls, into the working transfer.
     * It assumes mCurrentTransfer is non-null whenever the text changes.
     */
    private class MemoTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCurrentTransfer = mCurrentTransfer.withMemo(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Produces the frequency text, using plural resources with the interval as both the quantity
     * and the format argument.
     */
    private class FrequencyNameVisitor implements TransferFrequency.Visitor<String> {

        @Override
        public String visit(TransferFrequency.Once frequency) {
            return getContext().getString(R.string.once);
        }

        @Override
        public String visit(TransferFrequency.Day frequency) {
            // Day intervals that are multiples of 7 are shown as weeks. For example, Day(14)
            // becomes Week(2), which gives the every-two-weeks text, and Day(21) becomes Week(3),
            // which uses the weekly plural with 3.
            if (frequency.getInterval() % 7 == 0) {
                return visit(new TransferFrequency.Week(frequency.getInterval() / 7));
            } else {
                return getContext().getResources().getQuantityString(R.plurals.daily_transfer_description,
                    frequency.getInterval(), frequency.getInterval());
            }
        }

        @Override
        public String visit(TransferFrequency.Week frequency) {
            // An interval of 2 uses its own fixed string instead of the weekly plural.
            if (frequency.getInterval() == 2) {
                return getContext().getResources().getString(R.string.every_two_weeks);
            } else {
                return getContext().getResources().getQuantityString(R.plurals.weekly_transfer_description,
                    frequency.getInterval(), frequency.getInterval());
            }
        }

        @Override
        public String visit(TransferFrequency.Month frequency) {
            return getContext().getResources().getQuantityString(R.plurals.monthly_transfer_description,
                frequency.getInterval(), frequency.getInterval());

        }

        @Override
        public String visit(TransferFrequency.Year frequency) {
            return getContext().getResources().getQuantityString(R.plurals.yearly_transfer_description,
                frequency.getInterval(), frequency.getInterval());
        }

        @Override
        public String visit(TransferFrequency.SemiMonthly frequency) {
            // A day of 31 shows the last-day text; other days use DateUtil.appendMonthEnding. For
            // example, days 15 and 31 produce the appendMonthEnding text for 15 and the last-day
            // text.
            String dayOneText = frequency.getDayOne() == 31 ?
                getResources().getString(R.string.last_day) : DateUtil.appendMonthEnding(frequency.getDayOne());
            String dayTwoText = frequency.getDayTwo() == 31 ?
                getResources().getString(R.string.last_day) : DateUtil.appendMonthEnding(frequency.getDayTwo());

            return getContext().getString(R.string.twice_a_month_description,
                dayOneText, dayTwoText);
        }

        @Override
        public String visit(TransferFrequency.Other frequency) {
            return getContext().getString(R.string.unknown);
        }
    }

    /**
     * Parcel form of the view state. The write order in writeToParcel must match the read order in
     * the Parcel constructor: superclass state, transfer, data, then the two flags as ints.
     */
    static class SavedState extends BaseSavedState {

        private Transfer transfer;
        private ScheduledTransferData data;
        private boolean showingExtraOptions;
        private boolean transferComplete;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
            // The transfer goes through NullableTransferParceler, which reads it back exactly as
            // write stored it.
            transfer = NullableTransferParceler.INSTANCE.create(in);
            data = in.readParcelable(ScheduledTransferData.class.getClassLoader());
            // Booleans are stored as ints, with 1 meaning true and anything else false.
            showingExtraOptions = in.readInt() == 1;
            transferComplete = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            NullableTransferParceler.INSTANCE.write(transfer, out, flags);
            out.writeParcelable(data, flags);
            out.writeInt(showingExtraOptions ? 1 : 0);
            out.writeInt(transferComplete ? 1 : 0);
        }

        /**
         * Parcelable requires this static CREATOR; Android uses it to rebuild the state from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in) {
                    return new SavedState(in);
                }

                @Override
                public SavedState[] newArray(int capacity) {
                    return new SavedState[capacity];
                }
            };
    }
}
