package com.welnemex.grip.loader;

import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.DataValidator;

/**
 * A view that both consumes data and decides whether that data is valid for display.
 */
public interface ContentView<DATA> extends DataConsumer<DATA>, DataValidator<DATA> {
}
