/*
 * Base for card status dialogs. The constructor inflates a shared frame with a title, positive and
 * negative buttons and a content container, then asks the subclass for texts and a content layout.
 * populate fills the content and wires the buttons to Callbacks, so the positive button requests
 * getTargetStatus for the card's type and the negative one cancels.
 */
package com.welnemex.grip.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.android.paymentcard.model.CardType;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.CardAccountData;

public abstract class BaseCardOptionDialogView extends LinearLayout {

    /**
     * Receives the user's choice; onCardStatusRequested carries the card type and the subclass's
     * target status.
     */
    public interface Callbacks {
        void onCardStatusRequested(CardType cardType, CardStatus requestedStatus);

        void onStatusChangeCancelled();
    }

    private TextView mTitle;

    private Button mPositive;
    private Button mNegative;

    private Callbacks mCallbacks;

    @SuppressWarnings("UnusedDeclaration")
    public BaseCardOptionDialogView(Context context) {
        super(context);

        initialize(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public BaseCardOptionDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public BaseCardOptionDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    /**
     * Runs inside the constructor, before subclass field initializers, so the abstract getters and
     * initializeContentView must not rely on subclass state set elsewhere.
     */
    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.card_options_dialog_view, this, true);

        mTitle = ((TextView) findViewById(R.id.title));
        mPositive = ((Button) findViewById(R.id.positive_button));
        mNegative = ((Button) findViewById(R.id.negative_button));

        mTitle.setText(getTitleText());
        mPositive.setText(getPositiveButtonText());

        ViewGroup contentContainer = (ViewGroup) findViewById(R.id.content_container);
        // The container is passed so the content gets its layout params, but it is not attached
        // here; addView then attaches it once.
        View contentView = inflater.inflate(getContentLayout(), contentContainer, false);
        contentContainer.addView(contentView);

        initializeContentView(contentView);
    }

    /**
     * Hook for subclasses to find their content children; the default does nothing.
     */
    protected void initializeContentView(View contentView) {

    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Each call replaces both click listeners. mCallbacks is read only at click time, so
     * setCallbacks may come before or after populate but must precede any click.
     */
    public void populate(final CardAccountData cardAccount) {
        populateContent(cardAccount);

        // getTargetStatus is evaluated per click, so a subclass can change its answer after
        // populate.
        mPositive.setOnClickListener(view -> mCallbacks.onCardStatusRequested(cardAccount.getCard().getType(), getTargetStatus()));
        mNegative.setOnClickListener(view -> mCallbacks.onStatusChangeCancelled());
    }

    /**
     * Lets subclasses hold the positive button disabled until a choice exists.
     */
    protected void setPositiveButtonEnabled(boolean enabled) {
        mPositive.setEnabled(enabled);
    }

    protected abstract int getPositiveButtonText();

    protected abstract int getContentLayout();

    protected abstract CardStatus getTargetStatus();

    protected abstract int getTitleText();

    protected abstract void populateContent(CardAccountData cardAccount);
}
