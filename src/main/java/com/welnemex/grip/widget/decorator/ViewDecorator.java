package com.welnemex.grip.widget.decorator;

import android.view.View;

/**
 * Base for decorators that add behaviour to one view, which is kept from construction and returned
 * by getView.
 */
public class ViewDecorator<VIEW extends View> {

    private VIEW mView;

    @SuppressWarnings("unused")
    public ViewDecorator(VIEW view) {
        mView = view;
    }

    public VIEW getView() {
        return mView;
    }
}
