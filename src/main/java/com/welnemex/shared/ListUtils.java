package com.welnemex.shared;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * List helpers that J2CL can translate, in place of streams.
 */
public class ListUtils {
    private ListUtils() {
    }

    /** A new list holding the result of [function] for each item, in order. */
    @Nonnull
    public static <A, B> List<B> map(@Nonnull List<A> list, @Nonnull Function<A, B> function) {
        List<B> result = new ArrayList<>(list.size());
        for (A item : list) {
            result.add(function.invoke(item));
        }
        return result;
    }

    /** A new list of the items that pass [predicate], in order. */
    @Nonnull
    public static <T> List<T> filter(@Nonnull List<T> list, @Nonnull Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** True when every item passes [predicate]; an empty list gives true. */
    public static <T> boolean all(@Nonnull List<T> list, @Nonnull Predicate<T> predicate) {
        for (T item : list) {
            if (!predicate.invoke(item)) {
                return false;
            }
        }
        return true;
    }

    /** A new modifiable list of the given items. */
    @Nonnull
    @SafeVarargs
    public static <T> List<T> listOf(@Nonnull T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The strings joined with [separator] between them: ["a", "b"] and " " give "a b". */
    @Nonnull
    public static String concat(@Nonnull List<String> strings, @Nonnull String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(strings.get(i));
        }
        return builder.toString();
    }
}
