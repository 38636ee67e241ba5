package com.welnemex.shared;

import javax.annotation.Nonnull;

/**
 * Maps a value of type A to one of type B.
 */
public interface Function<A, B> {
    @Nonnull
    B invoke(@Nonnull A a);
}
