package com.welnemex.grip.widget.loader;

import android.content.Context;
import android.util.AttributeSet;

import com.welnemex.grip.loader.LoaderActivity;
import com.welnemex.grip.loader.ViewLoader;
import com.welnemex.grip.widget.fading.FadingLinearLayout;

/**
 * An extension of LinearLayout which implements the ViewCallbacks for completely
 * wrapping a ViewLoader.
 *
 * In your implementation, you should call setLoader(LOADER) after super(Context, AttributeSet).
 * The object passed in as your loader should already have been created and is owned
 * by the implementing class since this class has no knowledge of its construction.
 */
public abstract class LoaderLinearLayout<LOADER extends ViewLoader> extends FadingLinearLayout implements ViewLoader.ViewCallbacks {
	/**
	 * Null until setLoader(). Attaching to a window before it is set throws outside edit mode.
	 */
	LOADER mLoader;

	public LoaderLinearLayout(Context context) {
		super(context);
	}

	public LoaderLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoaderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** Call with the implementors extension of ViewLoader */
	protected void setLoader(LOADER loader) {
		mLoader = loader;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Layout previews never start or stop the loader, so they work without one.
		if (isInEditMode()) return;
		// The loader runs only while attached. Each start here is paired with stop() on detach.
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
		// The context must itself be a LoaderActivity. Any other context, including a wrapper
		// around one, makes this cast throw.
		return (LoaderActivity) getContext();
	}

	/** Get the loader in case we need to pass it along to children fragments etc */
	protected LOADER getLoader() {
		return mLoader;
	}
}
