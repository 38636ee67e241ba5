package com.welnemex.grip.widget.decorator;

/**
 * Decides whether a given DATA value counts as having data.
 */
public interface DataValidator<DATA> {
    public boolean hasData(DATA data);
}
