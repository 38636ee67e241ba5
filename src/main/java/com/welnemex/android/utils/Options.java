/*
 * Adapts Arrow Option to the Consumer and Runnable interfaces; ifPresentOrElse runs runnable for
 * None, or consumer with the value for Some.
 */
package com.welnemex.android.utils;

import arrow.core.Option;

public class Options {
	public static <T> void ifPresent(Option<T> option, Consumer<T> consumer) {
		ArrowKt.runIfSome(option, (value) -> {
			consumer.accept(value);
			return null;
		});
	}

	public static <T> void ifPresentOrElse(Option<T> option, Consumer<T> consumer,
			Runnable runnable) {
		option.fold(
			() -> {
				runnable.run();
				return null;
			},
			(value) -> {
				consumer.accept(value);
				return null;
			}
		);
	}
}
