/*
 * Shows a two-option radio group and turns the user's pick into a CardStatus for a listener. Both
 * constructors inflate the layout into the group and install the change listener. A checked lost
 * button reports LOST and a checked stolen button reports STOLEN. setCallbacks must be called
 * before the user can pick, because the change listener calls mListener without a null check.
 */
package com.welnemex.grip.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.welnemex.android.paymentcard.model.CardStatus;
import com.welnemex.grip.R;

/**
 * A Checklist that allows user to choose a "lost" or "stolen" option
 * and notifies the listener accordingly.
 */
public class ReportCardMissingChecklist extends RadioGroup {

    private Callbacks mListener;

    public ReportCardMissingChecklist(Context context) {
        super(context);
        initialize(context);
    }

    public ReportCardMissingChecklist(Context context, AttributeSet attrs){
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context){
        // Inflating with this as the root and attachToRoot true adds the layout's views to this
        // group, so the ids compared below are this group's own buttons.
        LayoutInflater.from(context).inflate(R.layout.card_replacement_checklist_view, this, true);
        setOnCheckedListener();
    }

    private void setOnCheckedListener(){
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 after the check is cleared, reports nothing.
                if(checkedId == R.id.lost_button){
                    mListener.onStatusSelected(CardStatus.LOST);
                }
                else if(checkedId == R.id.stolen_button){
                    mListener.onStatusSelected(CardStatus.STOLEN);
                }
            }
        });
    }

    public void setCallbacks(Callbacks listener){
        mListener = listener;
    }


    public interface Callbacks {
        public void onStatusSelected(CardStatus status);
    }
}
