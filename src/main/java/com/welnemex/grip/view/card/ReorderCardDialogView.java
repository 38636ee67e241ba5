/*
 * Dialog content for reordering a card with a REORDERED target status. It shows a message naming
 * the card and its truncated number, plus a fee line built from the account's reorder message.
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

public class ReorderCardDialogView extends BaseCardOptionDialogView {

    private TextView mFee;
    private TextView mMessage;

    @SuppressWarnings("UnusedDeclaration")
    public ReorderCardDialogView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReorderCardDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ReorderCardDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CardStatus getTargetStatus() {
        return CardStatus.REORDERED;
    }

    /**
     * Runs during the base constructor, so mMessage and mFee must keep no field initializers.
     */
    @Override
    protected void initializeContentView(View contentView) {
        super.initializeContentView(contentView);
        mMessage = (TextView) findViewById(R.id.message);
        // The reorder layout must contain both message and institution_fee views.
        mFee = (TextView) findViewById(R.id.institution_fee);
    }

    @Override
    protected void populateContent(CardAccountData cardAccount) {
        mMessage.setText(getMessage(cardAccount));
        mFee.setText(getFeeMessage(cardAccount));
    }

    private String getFeeMessage(CardAccountData card) {
        // asterisk_arg wraps the account's reorder message as its single format argument.
        return getResources().getString(R.string.asterisk_arg, card.getCardReorderMessage());
    }

    private String getMessage(CardAccountData card) {
        // Format arguments are the card name, then the number formatted by AccountUtil.
        return getResources().getString(R.string.reorder_card_dialog_message, card.getCard().getName(), AccountUtil.truncateWithSinglePaddingAndParens(card.getCard().getNumber()));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.reorder_card_dialog_content;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.reorder_card;
    }

    /**
     * Title and positive button share the reorder_card string.
     */
    @Override
    protected int getTitleText() {
        return R.string.reorder_card;
    }
}
