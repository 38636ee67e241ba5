/*
 * Builds Android animations in two styles: property animators assembled with ObjectAnimatorBuilder
 * and AnimatorSetBuilder, and frame-by-frame view Animations that rewrite layout params on each
 * frame. The static build methods combine the two builders into fades, translations, scales and
 * cross-fades. The small target classes expose float setters, so an ObjectAnimator can drive
 * layout width, height or padding by property name. SmartAnimation hands each frame to a
 * TransformationApplier, and TransformationBuilder wires in the listener SmartAnimation reads. The
 * color, width and height appliers interpolate linearly from a start value to an end value.
 */
package com.welnemex.android.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.welnemex.android.common.ui.annotation.AnimatorTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation helper classes and methods.
 */
public class AnimatorUtil {
	/**
	 * Gives ObjectAnimator a "width" property: each frame writes the value, truncated to whole
	 * pixels, into the view's layout params.
	 */
	public static class ViewWidthAnimatorTarget {
		private final View mView;

		public ViewWidthAnimatorTarget(final View view) {
			mView = view;
		}

		@AnimatorTarget
		public void setWidth(final float targetWidth) {
			final ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
			layoutParams.width = (int) targetWidth;
			// Reassigning the params requests a new layout pass; mutating the width field alone
			// would not resize the view on screen.
			mView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Same as the width target but for layout height, driven through the "height" property.
	 */
	public static class ViewHeightAnimatorTarget {
		private final View mView;

		public ViewHeightAnimatorTarget(final View view) {
			mView = view;
		}

		@AnimatorTarget
		public void setHeight(final float targetHeight) {
			final ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
			layoutParams.height = (int) targetHeight;
			mView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Drives the "padding" property: left and right padding both get the animated value, while top
	 * and bottom padding keep their current values.
	 */
	public static class ViewHorizontalPaddingTarget {
		private final View mView;

		public ViewHorizontalPaddingTarget(final View view) {
			mView = view;
		}

		@AnimatorTarget
		public void setPadding(final float paddingPixels) {
			mView.setPadding((int) paddingPixels, mView.getPaddingTop(),
					(int) paddingPixels, mView.getPaddingBottom());
		}
	}

	/**
	 * Drives the "topPadding" property, changing only top padding and keeping the other three
	 * sides.
	 */
	public static class TopPaddingTarget {
		private final View mView;

		public TopPaddingTarget(View view) {
			mView = view;
		}

		@AnimatorTarget
		public void setTopPadding(float paddingPixels) {
			mView.setPadding(mView.getPaddingLeft(), (int) paddingPixels,
					mView.getPaddingRight(), mView.getPaddingBottom());
		}
	}

	/**
	 * Measures the view, sets its width to 0 and makes it visible at call time rather than at
	 * animation start, then returns an Animation that grows the width linearly up to the measured
	 * width.
	 */
	public static Animation getExpandViewWidthAnimation(final View view,
			final int animationDuration) {
		view.measure(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		final int targetWidth = view.getMeasuredWidth();
		// Zeroing the width before making the view visible keeps it from flashing at full width
		// before the first frame.
		view.getLayoutParams().width = 0;
		view.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// Example: with a measured width of 200 and interpolatedTime 0.25, the width
				// becomes 50.
				view.getLayoutParams().width = (int) (targetWidth * interpolatedTime);
				// The params object is changed in place, so a layout request is needed for the new
				// width to take effect.
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration(animationDuration);
		return a;
	}

	/**
	 * Pins the width to the measured width, then shrinks it linearly to 0; the view stays VISIBLE
	 * with width 0 once the animation finishes.
	 */
	public static Animation getCollapseViewWidthAnimation(final View view,
			final int animationDuration) {
		view.measure(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		final int targetWidth = view.getMeasuredWidth();
		final View v = view;
		view.getLayoutParams().width = view.getMeasuredWidth();
		view.setVisibility(View.VISIBLE);
		final Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// Example: with a width of 200 and interpolatedTime 0.75, the width is 200 - 150 =
				// 50.
				v.getLayoutParams().width = (int) (targetWidth
						- targetWidth * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration(animationDuration);
		return a;
	}

	/**
	 * Fades alpha from its current value to 0, scaling the duration by the current alpha so the
	 * fade speed stays the same. Example: duration 400 at alpha 0.5 gives 200 ms, and alpha 0
	 * gives 0 ms.
	 */
	public static ObjectAnimator buildFadeOutAnimationFromCurrentAlpha(
			final View view, Animator.AnimatorListener animatorListener,
			final int duration) {
		final ObjectAnimator fadeOutAnimatorSet = ObjectAnimator.ofFloat(view,
				"alpha", view.getAlpha(), 0).setDuration(
				(long) (duration * view.getAlpha()));
		fadeOutAnimatorSet.setInterpolator(new AccelerateInterpolator());
		if (animatorListener != null) {
			fadeOutAnimatorSet.addListener(animatorListener);
		}
		return fadeOutAnimatorSet;
	}

	/**
	 * Fades alpha from its current value to 1 over duration × (1 − alpha). Example: duration 400
	 * at alpha 0.25 gives 300 ms.
	 */
	public static ObjectAnimator buildFadeInAnimationFromCurrentAlpha(
			final View view, Animator.AnimatorListener animatorListener,
			final int duration) {
		final ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(view,
				"alpha", view.getAlpha(), 1).setDuration(
				(long) (duration * (1 - view.getAlpha())));
		fadeInAnimation.setInterpolator(new AccelerateInterpolator());
		if (animatorListener != null) {
			fadeInAnimation.addListener(animatorListener);
		}
		return fadeInAnimation;
	}

	/**
	 * Each axis gets its own duration from its distance to 1. Example: duration 400 with scaleX
	 * 0.5 gives 200 ms. A null listener is not added to the set.
	 */
	public static Animator buildScaleInAnimationFromCurrentScale(
			final View view, Animator.AnimatorListener animatorListener,
			final int duration) {
		final ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view,
				"scaleX", view.getScaleX(), 1).setDuration(
				(long) (duration * (1 - view.getScaleX())));
		final ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view,
				"scaleY", view.getScaleY(), 1).setDuration(
				(long) (duration * (1 - view.getScaleY())));

		// The interpolator set on the AnimatorSet is applied to both child axis animators.
		final AnimatorSetBuilder animatorSetBuilder = new AnimatorSetBuilder()
				.withInterpolator(new AccelerateInterpolator()).playTogether(
						scaleXAnimation, scaleYAnimation);
		if (animatorListener != null) {
			animatorSetBuilder.withListener(animatorListener);
		}

		return animatorSetBuilder.build();
	}

	/**
	 * Always starts at alpha 1 and stops at 0.1, whatever the current alpha is; the target can be
	 * any object whose alpha setter ObjectAnimator can find.
	 */
	public static ObjectAnimator buildFadeOutAnimation(final Object target,
			Animator.AnimatorListener animatorListener, final int duration) {
		final ObjectAnimator fadeOutAnimatorSet = ObjectAnimator.ofFloat(target,
				"alpha", 1, .1f).setDuration(duration);
		fadeOutAnimatorSet.setInterpolator(new AccelerateInterpolator());
		if (animatorListener != null) {
			fadeOutAnimatorSet.addListener(animatorListener);
		}
		return fadeOutAnimatorSet;
	}

	/**
	 * Always starts at alpha 0.1 and goes to 1, so a target at alpha 0 jumps to 0.1 on the first
	 * frame.
	 */
	public static ObjectAnimator buildFadeInAnimation(final Object target,
			Animator.AnimatorListener animatorListener, final int duration) {
		final ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(target,
				"alpha", .1f, 1f).setDuration(duration);
		fadeInAnimation.setInterpolator(new AccelerateInterpolator());
		if (animatorListener != null) {
			fadeInAnimation.addListener(animatorListener);
		}
		return fadeInAnimation;
	}

	/**
	 * Convenience overload with no listener.
	 */
	public static ObjectAnimator buildTranslateTargetX(final View view,
			final float fromX, final float toX, final int duration) {
		return buildTranslateTargetX(view, fromX, toX, duration, null);
	}

	public static ObjectAnimator buildTranslateTargetX(final View view,
			final float fromX, final float toX, final int duration,
			final Animator.AnimatorListener animatorListener) {
		// No interpolator is set, so ObjectAnimator's default interpolator applies.
		final ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(view,
				"translationX").withValues(fromX, toX).withDuration(duration);

		if (animatorListener != null) {
			builder.withListener(animatorListener);
		}

		return builder.build();
	}

	public static ObjectAnimator buildTranslateTargetY(final View view,
			final float fromY, final float toY, final int duration) {
		return buildTranslateTargetY(view, fromY, toY, duration, null);
	}

	public static ObjectAnimator buildTranslateTargetY(final View view,
			final float fromY, final float toY, final int duration,
			final Animator.AnimatorListener animatorListener) {
		final ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(view,
				"translationY").withValues(fromY, toY).withDuration(duration);

		if (animatorListener != null) {
			builder.withListener(animatorListener);
		}

		return builder.build();
	}

	/**
	 * Chosen over the View overload when the argument's static type is ViewGroup; it adds no
	 * listener.
	 */
	public static ObjectAnimator buildTranslateTargetY(final ViewGroup group,
			final float fromY, final float toY, final int duration) {
		return new ObjectAnimatorBuilder(group, "translationY").withValues(
				fromY, toY).withDuration(duration).build();
	}

	/**
	 * Both axes get the same scale keyframes. The set-level duration applies to both children and
	 * the interpolator is linear. Example: scales 1, 1.2, 1 grows the view by 20% and returns it
	 * to full size.
	 */
	public static AnimatorSet buildScaleAnimation(Object target,
			final int duration, final float... scales) {
		return new AnimatorSetBuilder()
				.playTogether(
						new ObjectAnimatorBuilder(target, "scaleX").withValues(
								scales).build(),
						new ObjectAnimatorBuilder(target, "scaleY").withValues(
								scales).build()).withDuration(duration)
				.withInterpolator(new LinearInterpolator()).build();
	}

	/**
	 * Plays both fades at the same time. On start the incoming view is made visible. On end the
	 * outgoing view gets targetVisibility, and both alphas are reset to 1.
	 */
	public static Animator buildViewCrossFade(final View fadeOutTarget,
			final View fadeInTarget, final int duration,
			final int targetVisibility) {
		final ObjectAnimator fadeOutAnimation = new ObjectAnimatorBuilder(
				fadeOutTarget, "alpha").withValues(1, 0).withDuration(duration)
				.build();

		final ObjectAnimator fadeInAnimation = new ObjectAnimatorBuilder(
				fadeInTarget, "alpha").withValues(0, 1).withDuration(duration)
				.build();

		return new AnimatorSetBuilder().playTogether(fadeOutAnimation,
				fadeInAnimation).withListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				fadeOutTarget.setVisibility(targetVisibility);
				// Restoring alpha 1 means the outgoing view is hidden by its visibility rather
				// than by transparency, so showing it again needs no alpha change.
				fadeOutTarget.setAlpha(1);
				fadeInTarget.setAlpha(1);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				fadeInTarget.setVisibility(View.VISIBLE);
			}
		}).build();
	}

	/**
	 * Defaults the outgoing view to GONE.
	 */
	public static Animator buildViewCrossFade(final View fadeOutTarget,
			final View fadeInTarget, final int duration) {
		return buildViewCrossFade(fadeOutTarget, fadeInTarget, duration,
				View.GONE);
	}

	/**
	 * The fade-in duration comes before the fade-out duration in the parameters. The listener is
	 * attached only to the fade-out part, so its end callback fires between the two halves.
	 */
	public static AnimatorSet buildFadeOutFadeInAnimation(final Object target,
			Animator.AnimatorListener animatorListener, final int fadeInDuration,
			final int fadeOutDuration) {
		final Animator fadeOutAnimator = buildFadeOutAnimation(target,
				animatorListener, fadeOutDuration);

		final Animator fadeInAnimator = buildFadeInAnimation(target, null,
				fadeInDuration);

		final AnimatorSet fadeOutFadeInSet = new AnimatorSet();
		// The fade-in starts only after the fade-out finishes.
		fadeOutFadeInSet.playSequentially(fadeOutAnimator, fadeInAnimator);
		return fadeOutFadeInSet;
	}

	/**
	 * Scales and fades the view out together. When the fade finishes, the view is set to GONE and
	 * its alpha is restored to 1 for later reuse.
	 */
	public static Animator buildScaleFlyOut(final View target,
			final int duration, final float... scales) {
		final AnimatorSet scaleAnimatorSet = buildScaleAnimation(target,
				duration, scales);

		final ObjectAnimator fadeOutAnimator = new ObjectAnimatorBuilder(
				target, "alpha").withValues(1, 0).withDuration(duration)
				.withListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						target.setVisibility(View.GONE);
						target.setAlpha(1);
					}
				}).build();

		return new AnimatorSetBuilder().playTogether(scaleAnimatorSet,
				fadeOutAnimator).build();
	}

	/**
	 * Makes the view visible when the fade-in starts. Only the end callback is forwarded to the
	 * given listener, which may be null; its other callbacks are not called.
	 */
	public static Animator buildScaleFlyIn(final View target,
			final int duration, final AnimatorListenerAdapter listener,
			final float... scales) {
		final AnimatorSet scaleAnimatorSet = buildScaleAnimation(target,
				duration, scales);

		final ObjectAnimator fadeOutAnimator = new ObjectAnimatorBuilder(
				target, "alpha").withValues(0, 1).withDuration(duration)
				.withListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						target.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (listener != null) {
							listener.onAnimationEnd(animation);
						}
					}
				}).build();

		return new AnimatorSetBuilder().playTogether(scaleAnimatorSet,
				fadeOutAnimator).build();
	}

	/**
	 * Same as buildScaleFlyIn but with no caller listener.
	 */
	public static Animator buildScaleFlopIn(final View target,
			final int duration, final float... scales) {
		final AnimatorSet scaleAnimatorSet = buildScaleAnimation(target,
				duration, scales);

		final ObjectAnimator fadeInAnimator = new ObjectAnimatorBuilder(target,
				"alpha").withValues(0, 1).withDuration(duration).withListener(
				new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						target.setVisibility(View.VISIBLE);
					}
				}).build();

		return new AnimatorSetBuilder().playTogether(scaleAnimatorSet,
				fadeInAnimator).build();
	}

	/**
	 * Builds an animator that does nothing.
	 */
	public static Animator buildNullAnimator() {
		// Funky instantiaion because the ObjectAnimator target field cannot be
		// null. However, the actual
		// target field of the AnimatorTarget method is never used so this works
		// just fine.
		return new ObjectAnimatorBuilder(new Object() {
			// The setter name matches the "nothing" property, so ObjectAnimator finds a method to
			// call. Keyframes 0 to 0 mean every frame passes the same value.
			@AnimatorTarget
			public void setNothing(float value) {
			}
		}, "nothing").withValues(0, 0).build();
	}

	/**
	 * Receives each interpolated ARGB color from the color transition applier.
	 */
	public static interface ColorHandler {
		public void handleColor(int newColor);
	}

	/**
	 * Hands per-frame work and willChangeBounds to a TransformationApplier. mListener must be set
	 * through setSmartListener before the first frame, which TransformationBuilder.build always
	 * does.
	 */
	public static class SmartAnimation extends Animation {
		/**
		 * Per-frame callback for SmartAnimation; willChangeBounds defaults to true unless a
		 * subclass overrides it.
		 */
		public static abstract class TransformationApplier {
			public abstract void applyTransformation(Animation a,
					float interpolatedTime, Transformation transform);

			public boolean willChangeBounds() {
				return true;
			}
		}

		/**
		 * Records whether the animation has ended; the flag is cleared on start, so a restarted
		 * animation applies frames again.
		 */
		public static class AnimationListener implements Animation.AnimationListener {
			private boolean mHasEnded;

			@Override
			public void onAnimationEnd(Animation animation) {
				mHasEnded = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				mHasEnded = false;
			}

			public boolean hasEnded() {
				return mHasEnded;
			}
		}

		/**
		 * Supplies the frame updates; set once in the constructor.
		 */
		private TransformationApplier mApplier;
		/**
		 * Read on every frame for its end flag; null until setSmartListener is called.
		 */
		private AnimationListener mListener;


		public SmartAnimation(TransformationApplier applier) {
			this.mApplier = applier;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation transform) {
			// Stop applying the transformation once the animation has ended.
			if (!mListener.hasEnded()) {
				mApplier.applyTransformation(this, interpolatedTime, transform);
			}
		}

		@Override
		public boolean willChangeBounds() {
			return mApplier.willChangeBounds();
		}

		/**
		 * Registers the listener with the base class so framework callbacks reach it, and keeps a
		 * typed reference for the end check. A later setAnimationListener call would replace the
		 * registered listener while mListener keeps the old one.
		 */
		public void setSmartListener(AnimationListener listener) {
			super.setAnimationListener(listener);
			this.mListener = listener;
		}
	}

	/**
	 * A duration of -1 means none was given, and build then keeps the Animation default.
	 */
	public static class TransformationBuilder {
		private SmartAnimation.TransformationApplier mApplier;
		private int mDuration = -1;
		private Interpolator mInterpolator;
		private SmartAnimation.AnimationListener mListener;

		public TransformationBuilder withApplier(
				SmartAnimation.TransformationApplier applier) {
			this.mApplier = applier;
			return this;
		}

		public TransformationBuilder withDuration(int duration) {
			this.mDuration = duration;
			return this;
		}

		public TransformationBuilder withInterpolator(Interpolator interpolator) {
			this.mInterpolator = interpolator;
			return this;
		}
		
		public TransformationBuilder withListener(SmartAnimation.AnimationListener animationListener) {
			this.mListener = animationListener;
			return this;
		}

		/**
		 * Throws IllegalStateException if no applier was given. When no listener was supplied, a
		 * new default listener is installed so SmartAnimation always has one.
		 */
		public SmartAnimation build() {
			if (mApplier == null) {
				throw new IllegalStateException(
						"No transformation applier specified");
			}

			SmartAnimation smartAnimation = new SmartAnimation(mApplier);

			if (mDuration >= 0) {
				smartAnimation.setDuration(mDuration);
			}

			if (mInterpolator != null) {
				smartAnimation.setInterpolator(mInterpolator);
			}
			
			smartAnimation.setSmartListener(mListener == null ? new SmartAnimation.AnimationListener() : mListener);

			return smartAnimation;
		}
	}

	/**
	 * The target color is the first parameter and the start color the second. Each ARGB channel is
	 * split once up front and interpolated on its own.
	 */
	public static SmartAnimation.TransformationApplier buildColorTransitionTransformationApplier(
			final int targetColor, final int startColor, final ColorHandler colorHandler) {
		final int targetA = Color.alpha(targetColor);
		final int targetR = Color.red(targetColor);
		final int targetB = Color.blue(targetColor);
		final int targetG = Color.green(targetColor);

		final int startA = Color.alpha(startColor);
		final int startR = Color.red(startColor);
		final int startB = Color.blue(startColor);
		final int startG = Color.green(startColor);

		return new SmartAnimation.TransformationApplier() {
			@Override
			public void applyTransformation(Animation a,
					float interpolatedTime, Transformation transform) {
				// Example: start alpha 255 and target alpha 0 at interpolatedTime 0.5 give 255 −
				// 127.5 = 127.5, truncated to 127.
				int a1 = (int) (startA - (startA - targetA) * interpolatedTime);
				int r1 = (int) (startR - (startR - targetR) * interpolatedTime);
				int g1 = (int) (startG - (startG - targetG) * interpolatedTime);
				int b1 = (int) (startB - (startB - targetB) * interpolatedTime);

				colorHandler.handleColor(Color.argb(a1, r1, g1, b1));
			}
		};
	}

	/**
	 * Interpolates layout width linearly; the start value and the step are truncated separately.
	 * Example: from 100 to 300 at interpolatedTime 0.5 gives 100 + 100 = 200.
	 */
	public static SmartAnimation.TransformationApplier buildViewWidthTransformationApplier(
			final View view, final float fromWidthPixels,
			final float toWidthPixels) {
		return new SmartAnimation.TransformationApplier() {
			@Override
			public void applyTransformation(Animation a,
					float interpolatedTime, Transformation transform) {
				final ViewGroup.LayoutParams lp = view.getLayoutParams();
				lp.width = (int) fromWidthPixels
						+ (int) ((toWidthPixels - fromWidthPixels) * interpolatedTime);
				view.requestLayout();
			}
		};
	}

	/**
	 * Same as the width applier, but writes layout height.
	 */
	public static SmartAnimation.TransformationApplier buildViewHeightTransformationApplier(
			final View view, final float fromHeightPixels,
			final float toHeightPixels) {
		return new SmartAnimation.TransformationApplier() {
			@Override
			public void applyTransformation(Animation a,
					float interpolatedTime, Transformation transform) {
				final ViewGroup.LayoutParams lp = view.getLayoutParams();
				lp.height = (int) fromHeightPixels
						+ (int) ((toHeightPixels - fromHeightPixels) * interpolatedTime);
				view.requestLayout();
			}
		};
	}

	/**
	 * Collects settings and applies them in build. A duration or start delay of -1, or a null
	 * interpolator, leaves the ObjectAnimator default. Listeners pile up and are attached in the
	 * order they were added.
	 */
	public static class ObjectAnimatorBuilder {
		private final String mProperty;
		private final Object mTarget;
		private float[] mValues;
		private int mDuration = -1;
		private int mStartDelay = -1;
		private Interpolator mInterpolator;
		private List<Animator.AnimatorListener> mAnimatorListeners;

		public ObjectAnimatorBuilder(final Object object,
				final String property) {
			this.mTarget = object;
			this.mProperty = property;
			// An empty array is the default until withValues replaces it.
			this.mValues = new float[0];
			this.mAnimatorListeners = new ArrayList<Animator.AnimatorListener>();
		}

		public ObjectAnimatorBuilder withValues(final float... values) {
			// The varargs array is stored as given, not copied.
			this.mValues = values;
			return this;
		}

		public ObjectAnimatorBuilder withDuration(final int duration) {
			this.mDuration = duration;
			return this;
		}

		public ObjectAnimatorBuilder withStartDelay(final int startDelay) {
			this.mStartDelay = startDelay;
			return this;
		}

		public ObjectAnimatorBuilder withInterpolator(
				Interpolator interpolator) {
			this.mInterpolator = interpolator;
			return this;
		}

		public ObjectAnimatorBuilder withListener(
				Animator.AnimatorListener animatorListener) {
			this.mAnimatorListeners.add(animatorListener);
			return this;
		}

		/**
		 * Each call builds a new ObjectAnimator and attaches the same listener instances to it.
		 */
		public ObjectAnimator build() {
			final ObjectAnimator animation = ObjectAnimator.ofFloat(mTarget,
					mProperty, mValues);

			if (mDuration >= 0) {
				animation.setDuration(mDuration);
			}

			if (mStartDelay >= 0) {
				animation.setStartDelay(mStartDelay);
			}

			if (mInterpolator != null) {
				animation.setInterpolator(mInterpolator);
			}

			for (Animator.AnimatorListener listener : mAnimatorListeners) {
				animation.addListener(listener);
			}

			return animation;
		}
	}

	/**
	 * The most recent call to playTogether or playSequentially decides both the children and the
	 * play mode. If neither is called, build returns an empty set.
	 */
	public static class AnimatorSetBuilder {
		private Animator[] mAnimators;
		private int mDuration = -1;
		private int mStartDelay = -1;
		private Interpolator mInterpolator;
		private List<Animator.AnimatorListener> mAnimatorListeners;
		private boolean mPlayTogether;

		public AnimatorSetBuilder() {
			this.mAnimatorListeners = new ArrayList<Animator.AnimatorListener>();
		}

		public AnimatorSetBuilder playTogether(final Animator... animators) {
			this.mAnimators = animators;
			this.mPlayTogether = true;
			return this;
		}

		public AnimatorSetBuilder playSequentially(final Animator... animators) {
			this.mAnimators = animators;
			this.mPlayTogether = false;
			return this;
		}

		public AnimatorSetBuilder withStartDelay(final int startDelay) {
			this.mStartDelay = startDelay;
			return this;
		}

		public AnimatorSetBuilder withInterpolator(
				final Interpolator interpolator) {
			mInterpolator = interpolator;
			return this;
		}

		public AnimatorSetBuilder withDuration(final int duration) {
			this.mDuration = duration;
			return this;
		}

		public AnimatorSetBuilder withListener(
				Animator.AnimatorListener animatorListener) {
			this.mAnimatorListeners.add(animatorListener);
			return this;
		}

		/**
		 * Duration and interpolator set on the AnimatorSet are pushed down to every child,
		 * overriding their own values.
		 */
		public AnimatorSet build() {
			final AnimatorSet animatorSet = new AnimatorSet();

			if (mInterpolator != null) {
				animatorSet.setInterpolator(mInterpolator);
			}

			if (mDuration >= 0) {
				animatorSet.setDuration(mDuration);
			}

			if (mStartDelay >= 0) {
				animatorSet.setStartDelay(mStartDelay);
			}

			if (mAnimators != null) {
				if (mPlayTogether) {
					animatorSet.playTogether(mAnimators);
				} else {
					animatorSet.playSequentially(mAnimators);
				}
			}

			for (Animator.AnimatorListener listener : mAnimatorListeners) {
				animatorSet.addListener(listener);
			}

			return animatorSet;
		}
	}
}
