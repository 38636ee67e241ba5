/*
 * Dialog content that lets the user choose between reporting a card lost or stolen through a
 * checklist before confirming. The positive button starts disabled and is enabled once the
 * checklist reports a status, which then becomes the status requested on click. The chosen status
 * survives view state saving as a small integer in SavedState.
 */
package com.welnemex.grip.view.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.CardAccountData;
import com.welnemex.grip.widget.card.ReportCardMissingChecklist;

public class ReportCardLostOrStolenDialogView extends BaseCardOptionDialogView implements ReportCardMissingChecklist.Callbacks {

    private TextView mMessage;

    private ReportCardMissingChecklist mCheckList;

    /**
     * Stays null until the checklist or a restored state supplies a status; getTargetStatus
     * returns it.
     */
    private CardStatus mSelectedStatus;

    public ReportCardLostOrStolenDialogView(Context context) {
        super(context);
    }

    public ReportCardLostOrStolenDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportCardLostOrStolenDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CardStatus getTargetStatus() {
        return mSelectedStatus;
    }

    @Override
    protected void initializeContentView(View contentView) {
        super.initializeContentView(contentView);
        // Lookups go through contentView, so the ids must be in the missing-card content layout.
        mMessage = (TextView) contentView.findViewById(R.id.message);
        mCheckList = (ReportCardMissingChecklist) contentView.findViewById(R.id.card_missing_checklist);
        mCheckList.setCallbacks(this);

        // This keeps a click from requesting a null status before a choice is made.
        setPositiveButtonEnabled(false);
    }

    @Override
    protected void populateContent(CardAccountData cardAccount) {
        mMessage.setText(cardAccount.getLostStolenCardMessage());
    }

    @Override
    public void onStatusSelected(CardStatus selectedStatus) {
        mSelectedStatus = selectedStatus;
        setPositiveButtonEnabled(true);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);

        if (mSelectedStatus != null) {
            // Encoded as 1 for LOST and 2 for any other status; 0, the default, means none chosen.
            // For example, STOLEN saves 2.
            state.mCheckedIndex = mSelectedStatus == CardStatus.LOST ? 1 : 2;
        }

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state of another type goes straight to the superclass.
        if (!SavedState.class.isInstance(state)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // 1 restores LOST and 2 restores STOLEN; onStatusSelected also re-enables the positive
        // button.
        if (savedState.mCheckedIndex > 0) {
            mSelectedStatus = savedState.mCheckedIndex == 1 ? CardStatus.LOST : CardStatus.STOLEN;
            onStatusSelected(mSelectedStatus);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.report_card_missing_dialog_content;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.report;
    }

    @Override
    protected int getTitleText() {
        return R.string.report_card_lost_or_stolen;
    }

    /**
     * Carries the encoded choice after the superclass state.
     */
    static class SavedState extends BaseSavedState {
        int mCheckedIndex;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the int after super, matching the order in writeToParcel.
         */
        private SavedState(Parcel in) {
            super(in);
            mCheckedIndex = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mCheckedIndex);
        }

        /**
         * The Android framework uses this CREATOR to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
