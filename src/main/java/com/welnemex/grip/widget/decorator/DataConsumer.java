/*
 * Receives a pushed DATA value; LoadingMechanismViewDecorator calls setData with each loaded
 * result.
 */
package com.welnemex.grip.widget.decorator;

public interface DataConsumer<DATA> {
    public void setData(DATA data);
}
