/*
 * Hands out a stable integer loader id per class and keeps that mapping across state saves through
 * a Bundle. Ids start at 100,000 and grow by 1000 for each new class, so the first class gets
 * 101,000 and the second 102,000. onSaveInstanceState writes the counter, the id array and a
 * nested bundle of classes keyed by position, and the constructor reads the same three entries
 * back.
 */
package com.welnemex.grip.loader;

import android.os.Bundle;
import android.util.SparseArray;

public class LoaderIdProvider {

    private static final int LOADER_ID_START = 100_000;
    private static final int LOADER_ID_INCREMENT = 1000;

    private static final String ID_CURRENT_LAST_INDEX = "loaderIdProvider.currentLastIndex";
    private static final String ID_LOADER_IDS = "loaderIdProvider.loaderIds";
    private static final String ID_LOADER_CLASSES = "loaderIdProvider.loaderClasses";

    private SparseArray<Class> mLoaderIds;
    private int mCurrentLastIndex;

    public LoaderIdProvider(final Bundle bundle) {
        mLoaderIds = new SparseArray<>();
        restoreState(bundle);
    }

    private void restoreState(final Bundle bundle) {
        if (bundle == null)
        {
            mCurrentLastIndex = LOADER_ID_START;
            mLoaderIds = new SparseArray<>();
            return;
        }
        mCurrentLastIndex = bundle.getInt(ID_CURRENT_LAST_INDEX, LOADER_ID_START);

        final int[] loaderIds = bundle.getIntArray(ID_LOADER_IDS);
        final Bundle loaderClassesBundle = bundle.getBundle(ID_LOADER_CLASSES);
        // Expects a non-null bundle to hold both the id array and the class bundle as written by
        // onSaveInstanceState. Entry i of the class bundle pairs with entry i of the id array.
        for (int i = 0; i < loaderIds.length; i++)
        {
            final Class loaderClass = (Class) loaderClassesBundle.getSerializable(ID_LOADER_CLASSES + i);
            mLoaderIds.append(loaderIds[i], loaderClass);
        }
    }

    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putInt(ID_CURRENT_LAST_INDEX, mCurrentLastIndex);

        final int[] loaderIds = new int[mLoaderIds.size()];
        final Bundle loaderIdClassesBundle = new Bundle();
        for (int i = 0; i < loaderIds.length; i++)
        {
            // Stores the key into the id array and reuses it for the lookup. SparseArray returns
            // keys in ascending order, so the saved positions line up with the loop in
            // restoreState.
            final int keyAt = loaderIds[i] = mLoaderIds.keyAt(i);
            loaderIdClassesBundle.putSerializable(ID_LOADER_CLASSES + i, mLoaderIds.get(keyAt));
        }
        bundle.putIntArray(ID_LOADER_IDS, loaderIds);
        bundle.putBundle(ID_LOADER_CLASSES, loaderIdClassesBundle);
    }

    public int getLoaderId(final Class loaderClass) {

        int loaderId;
        final int indexOfValue = mLoaderIds.indexOfValue(loaderClass);
        if (indexOfValue < 0)
        {
            loaderId = generateNextLoaderId();
            mLoaderIds.append(loaderId, loaderClass);
        }
        else
        {
            loaderId = mLoaderIds.keyAt(indexOfValue);
        }
        return loaderId;
    }

    private int generateNextLoaderId() {
        mCurrentLastIndex += LOADER_ID_INCREMENT;
        return mCurrentLastIndex;
    }
}
