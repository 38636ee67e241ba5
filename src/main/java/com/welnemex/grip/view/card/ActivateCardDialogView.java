/*
 * Dialog content that asks the user to confirm activation of a card. It supplies the base dialog's
 * title, button label, content layout and ACTIVATE as the requested status. It fills one message
 * with the card's name and its number as formatted by AccountUtil.
 */
package com.welnemex.grip.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.grip.R;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.vo.CardAccountData;

public class ActivateCardDialogView extends BaseCardOptionDialogView {
    private TextView mMessage;

    @SuppressWarnings("UnusedDeclaration")
    public ActivateCardDialogView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ActivateCardDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ActivateCardDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CardStatus getTargetStatus() {
        return CardStatus.ACTIVATE;
    }

    /**
     * Runs from the base constructor, so mMessage must keep no field initializer or it would be
     * reset to null after this assignment.
     */
    @Override
    protected void initializeContentView(View contentView) {
        super.initializeContentView(contentView);
        // Searches the whole dialog, which by now includes the added content view.
        mMessage = (TextView) findViewById(R.id.message);
    }

    @Override
    protected void populateContent(CardAccountData cardAccount) {
        // The string takes two format arguments: the card name, then the number passed through
        // truncateWithSinglePaddingAndParens.
        mMessage.setText(getResources().getString(R.string.activate_card_message, cardAccount.getCard().getName(), AccountUtil.truncateWithSinglePaddingAndParens(cardAccount.getCard().getNumber())));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.card_dialog_message_content;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.activate;
    }

    @Override
    protected int getTitleText() {
        return R.string.activate_card;
    }
}
