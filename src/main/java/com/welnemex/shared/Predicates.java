/*
 * Builds Predicate objects without lambdas: one that passes every value, and one that passes a
 * value only when a whole list of predicates does, leaving the loop to ListUtils.all.
 */
package com.welnemex.shared;

import java.util.List;

import javax.annotation.Nonnull;

public class Predicates {
    private Predicates() {
    }

    /** Passes every value. */
    @Nonnull
    public static <T> Predicate<T> alwaysTrue() {
        return new Predicate<T>() {
            @Nonnull
            @Override
            public Boolean invoke(@Nonnull T t) {
                return true;
            }
        };
    }

    /** Passes a value only when every one of [predicates] passes it. */
    @Nonnull
    public static <T> Predicate<T> matchAll(@Nonnull final List<Predicate<T>> predicates) {
        return new Predicate<T>() {
            @Nonnull
            @Override
            public Boolean invoke(@Nonnull T t) {
                // Stops at the first predicate that fails. An empty list passes every value,
                // because ListUtils.all returns true when there are no items.
                return ListUtils.all(predicates, new Predicate<Predicate<T>>() {
                    @Nonnull
                    @Override
                    public Boolean invoke(@Nonnull Predicate<T> predicate) {
                        return predicate.invoke(t);
                    }
                });
            }
        };
    }
}
