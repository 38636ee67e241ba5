/*
 * Dialog content that reports a card as LOST, showing the account's lost or stolen message in the
 * shared single-message layout.
 */
package com.welnemex.grip.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.CardAccountData;

public class ReportCardLostDialogView extends BaseCardOptionDialogView {

    private TextView mMessage;

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardLostDialogView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardLostDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardLostDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CardStatus getTargetStatus() {
        return CardStatus.LOST;
    }

    /**
     * Runs from the base constructor, so mMessage must keep no field initializer.
     */
    @Override
    protected void initializeContentView(View contentView) {
        super.initializeContentView(contentView);
        mMessage = (TextView) findViewById(R.id.message);
    }

    @Override
    protected void populateContent(CardAccountData cardAccount) {
        // The same account message serves the stolen and the combined lost-or-stolen dialogs too.
        mMessage.setText(cardAccount.getLostStolenCardMessage());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.card_dialog_message_content;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.report_lost;
    }

    /**
     * Title and positive button share the report_lost string.
     */
    @Override
    protected int getTitleText() {
        return R.string.report_lost;
    }
}
