package com.welnemex.grip.adapter.dashboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to help generate stable (unique) IDs for items
 *
 * @param <T> The object to generate stable IDs for
 */
public class StableIdGenerator<T> {

    private Map<T, Long> mIdMappings = new HashMap<>();
    private long mCurrentId = 0;

    /**
     * Ids start at 0 and rise by one for each new key, and a key that is equal to an earlier one
     * gets that key's id back. Mappings are never removed, so ids are never reused.
     */
    public long getIdFor(T itemId) {
        if (mIdMappings.containsKey(itemId)) {
            return mIdMappings.get(itemId);
        } else {
            long toReturn = mCurrentId;
            mCurrentId++;
            mIdMappings.put(itemId, toReturn);
            return toReturn;
        }
    }

    /**
     * Scans every mapping, and returns null for an id that was never issued.
     */
    public T getItemFor(long id) {
        for (Map.Entry<T, Long> entry : mIdMappings.entrySet()) {
            if (entry.getValue() == id) {
                return entry.getKey();
            }
        }

        return null;
    }
}
