/*
 * Popup body that shows an orientation graphic, a title and a message for one check side. Each
 * constructor inflates the same child layout. populate then picks the graphic, title and message
 * through three CheckSide visitors, one per view.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnemex.grip.R;
import com.welnemex.grip.util.deposit.CheckSide;

/**
 * The modal info window to display when the info button is tapped
 */
public class CheckInfoPopupView extends RelativeLayout {
    private ImageView mCheckOrientationGraphic;
    private TextView mCheckSideText;
    private TextView mCheckSideInformation;

    public CheckInfoPopupView(Context context) {
        super(context);
        initialize(context);
    }

    public CheckInfoPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CheckInfoPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this merges the inflated layout into this RelativeLayout, so the
        // findViewById calls below find its children.
        inflater.inflate(R.layout.view_check_info_popup_root, this, true);

        mCheckOrientationGraphic = (ImageView) findViewById(R.id.check_orientation_graphic);
        mCheckSideText = (TextView) findViewById(R.id.check_side_text);
        mCheckSideInformation = (TextView) findViewById(R.id.check_side_information);
    }

    /**
     * Both messages are passed in and the visitor keeps only the one for the given side; for a
     * back check the back message is shown and the front one is unused.
     */
    public void populate(CheckSide checkSide, String frontInformation, String backInformation) {
        mCheckOrientationGraphic.setImageResource(checkSide.accept(new CheckOrientationGraphicVisitor()));
        mCheckSideText.setText(checkSide.accept(new CheckTextVisitor()));
        mCheckSideInformation.setText(checkSide.accept(new CheckInformationVisitor(frontInformation, backInformation)));
    }

    /**
     * Returns drawable ids, which setImageResource takes once the Integer is unboxed.
     */
    private class CheckOrientationGraphicVisitor implements CheckSide.Visitor<Integer> {
        @Override
        public Integer visitFront() {
            return R.drawable.graphic_check_orientation_front;
        }

        @Override
        public Integer visitBack() {
            return R.drawable.graphic_check_orientation_back;
        }
    }

    /**
     * Same string ids as the label on the camera overlay's side button, so the popup title matches
     * that button.
     */
    private class CheckTextVisitor implements CheckSide.Visitor<Integer> {
        @Override
        public Integer visitFront() {
            return R.string.check_front;
        }

        @Override
        public Integer visitBack() {
            return R.string.check_back;
        }
    }

    /**
     * Unlike the other two visitors, this one returns text rather than a resource id, so setText
     * gets the caller's String as given.
     */
    private class CheckInformationVisitor implements CheckSide.Visitor<String> {
        private String mCheckFrontMessage;
        private String mCheckBackMessage;

        public CheckInformationVisitor(String checkFrontMessage, String checkBackMessage) {
            mCheckFrontMessage = checkFrontMessage;
            mCheckBackMessage = checkBackMessage;
        }

        @Override
        public String visitFront() {
            return mCheckFrontMessage;
        }

        @Override
        public String visitBack() {
            return mCheckBackMessage;
        }
    }
}
