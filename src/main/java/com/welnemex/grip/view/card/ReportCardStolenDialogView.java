/*
 * Dialog content that reports a card as STOLEN, showing the account's lost or stolen message in
 * the shared single-message layout.
 */
package com.welnemex.grip.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.CardAccountData;

public class ReportCardStolenDialogView extends BaseCardOptionDialogView {

    private TextView mMessage;

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardStolenDialogView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardStolenDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReportCardStolenDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CardStatus getTargetStatus() {
        return CardStatus.STOLEN;
    }

    /**
     * Called during the base constructor, so mMessage must keep no field initializer.
     */
    @Override
    protected void initializeContentView(View contentView) {
        super.initializeContentView(contentView);
        mMessage = (TextView) findViewById(R.id.message);
    }

    @Override
    protected void populateContent(CardAccountData cardAccount) {
        // Reuses the account message shared with the lost dialogs.
        mMessage.setText(cardAccount.getLostStolenCardMessage());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.card_dialog_message_content;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.report_stolen;
    }

    /**
     * Title and positive button share the report_stolen string.
     */
    @Override
    protected int getTitleText() {
        return R.string.report_stolen;
    }
}
