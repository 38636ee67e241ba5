/*
 * Gives access to one list item, its position and checked state.
 */
package com.welnemex.grip.adapter;

public interface ItemDataProvider<T> {

    T getItem();

    int getItemPosition();

    boolean isItemChecked();
}
