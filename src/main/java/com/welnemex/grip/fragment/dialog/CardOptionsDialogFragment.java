/*
 * Shows a dialog whose layout is chosen from the UpdateCardStrategy passed in, fills it with the
 * card data, and routes the view's actions and the dialog's cancellation to one callbacks object.
 * newInstance packs the card data and the strategy into the arguments bundle. onCreateView reads
 * them back, asks LayoutVisitor for the layout resource, inflates it as a
 * BaseCardOptionDialogView, populates it and hands it mCallbacks. The caller sets mCallbacks
 * directly, because onCreateView and onCancel both read it and it is not part of the arguments.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.BaseCardOptionDialogView;
import com.welnemex.grip.vo.CardAccountData;

public class CardOptionsDialogFragment extends DeprecatedBaseDialogFragment {

    /**
     * Each constant dispatches to its own Visitor method, so code that maps a strategy to a value,
     * like LayoutVisitor, is written as a Visitor instead of a switch. Adding a strategy means
     * adding a Visitor method that every implementation must supply. Being an enum, it is
     * Serializable, which lets newInstance store it in the bundle.
     */
    public enum UpdateCardStrategy {
        LOST {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitLost();
            }
        },
        STOLEN {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitStolen();
            }
        },
        LOST_OR_STOLEN {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitLostOrStolen();
            }
        },
        REORDER {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitReorder();
            }
        },
        ACTIVATE {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitActivate();
            }
        };

        public abstract <E> E accept(Visitor<E> visitor);
        public interface Visitor<E> {
            E visitLost();
            E visitStolen();
            E visitLostOrStolen();
            E visitReorder();
            E visitActivate();
        }
    }

    private static final String KEY_CARD_DATA = "cardData";
    private static final String KEY_CARD_OPTION = "cardOption";

    /**
     * Maps each strategy to the layout inflated for it; for example, LOST_OR_STOLEN yields
     * R.layout.report_card_missing_dialog. Every one of these layouts needs a
     * BaseCardOptionDialogView as its root, because onCreateView casts the inflated view to that
     * type.
     */
    private class LayoutVisitor implements UpdateCardStrategy.Visitor<Integer> {

        @Override
        public Integer visitLost() {
            return R.layout.view_report_card_lost_dialog;
        }

        @Override
        public Integer visitStolen() {
            return R.layout.view_report_card_stolen_dialog;
        }

        @Override
        public Integer visitLostOrStolen() {
            return R.layout.report_card_missing_dialog;
        }

        @Override
        public Integer visitReorder() {
            return R.layout.reorder_card_dialog;
        }

        @Override
        public Integer visitActivate() {
            return R.layout.activate_card_dialog;
        }
    }

    /**
     * Inputs go into the arguments bundle rather than fields, so the fragment manager can restore
     * them when it re-creates the fragment.
     */
    public static CardOptionsDialogFragment newInstance(CardAccountData cardData, UpdateCardStrategy cardOption) {
        Bundle b = new Bundle();
        b.putParcelable(KEY_CARD_DATA, cardData);
        b.putSerializable(KEY_CARD_OPTION, cardOption);

        final CardOptionsDialogFragment fragment = new CardOptionsDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Not in the arguments, so it is not restored with them; callers assign it after newInstance.
     */
    public BaseCardOptionDialogView.Callbacks mCallbacks;

    @Override
    protected void configureDialog(Dialog dialog) {
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the no-title style with the app dialog theme; configureDialog also requests
        // FEATURE_NO_TITLE on the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final CardAccountData cardAccountData = args.getParcelable(KEY_CARD_DATA);
        final UpdateCardStrategy strategy = (UpdateCardStrategy)args.getSerializable(KEY_CARD_OPTION);
        // accept returns an Integer here, which is unboxed to the int layout id.
        final int layout = strategy.accept(new LayoutVisitor());

        // attachToRoot is false, so the inflated view itself is returned, and the dialog framework
        // attaches it.
        final BaseCardOptionDialogView view = (BaseCardOptionDialogView) inflater.inflate(layout, container, false);
        view.populate(cardAccountData);

        // Gives the view the same callbacks object that onCancel notifies, so actions taken in the
        // view and a cancelled dialog reach one place.
        view.setCallbacks(mCallbacks);

        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, for example by the back key, and reports that no
        // status change was made.
        mCallbacks.onStatusChangeCancelled();
    }


}
