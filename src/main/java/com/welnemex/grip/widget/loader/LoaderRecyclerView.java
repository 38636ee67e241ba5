package com.welnemex.grip.widget.loader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnemex.grip.loader.LoaderActivity;
import com.welnemex.grip.loader.ViewLoader;
import com.welnemex.grip.widget.fading.FadingRecyclerView;

/**
 * An extension of FadingRecyclerView which implements the ViewCallbacks for completely
 * wrapping a ViewLoader.
 *
 * In your implementation, you should call setLoader(LOADER) after super(Context, AttributeSet).
 * The object passed in as your loader should already have been created and is owned
 * by the implementing class since this class has no knowledge of its construction.
 */
public abstract class LoaderRecyclerView<LOADER extends ViewLoader> extends FadingRecyclerView implements ViewLoader.ViewCallbacks {
	/**
	 * Null until setLoader(). Attaching before it is set throws outside edit mode.
	 */
	LOADER mLoader;

	/**
	 * No single-argument constructor is declared, so this view can only be created with an
	 * AttributeSet.
	 */
	public LoaderRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This runs inside the superclass constructor chain, so a subclass override runs before
		// the subclass's own field initializers and constructor body.
		initialize(context, attrs);
	}

	public LoaderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}

	/** Operations prior to call to setLoader(LOADER) should happen in initialize(Context, AttributeSet) */
	protected void initialize(@NonNull Context context, @Nullable AttributeSet attrs) { }

	/** Call with the implementors extension of ViewLoader */
	protected void setLoader(LOADER loader) {
		mLoader = loader;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Layout previews never touch the loader.
		if (isInEditMode()) return;
		mLoader.start(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isInEditMode()) return;
		mLoader.stop();
	}

	@Override
	public LoaderActivity provideActivity() {
		// The context must itself be a LoaderActivity, or this cast throws ClassCastException.
		return (LoaderActivity) getContext();
	}

	/** Get the loader in case we need to pass it along to children fragments etc */
	protected LOADER getLoader() {
		return mLoader;
	}
}
