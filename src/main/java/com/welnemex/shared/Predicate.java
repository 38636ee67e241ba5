package com.welnemex.shared;

import javax.annotation.Nonnull;

/**
 * A test on one value, such as one transaction filter.
 */
public interface Predicate<T> {
    @Nonnull
    Boolean invoke(@Nonnull T t);
}
