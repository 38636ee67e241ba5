/*
 * Passes ItemTouchHelper drag events to a DataModifier given at construction, reporting each move
 * as a pair of adapter positions. Long-press drag and swipe are both turned off, so a drag has to
 * be started by calling startDrag on the ItemTouchHelper this callback is attached to.
 */
package com.welnemex.android.account.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback for dragging and dropping views in a RecyclerView.
 */
public class DragonDropCallback extends ItemTouchHelper.Callback {
    private DataModifier mDragonDropHandler;

    public interface DataModifier {
        void moveItem(int oldPosition, int newPosition);

        void removeItem(int layoutPosition);
    }

    public DragonDropCallback(DataModifier dragonDropHandler) {
        mDragonDropHandler = dragonDropHandler;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags may go in all four directions, which covers grids as well as vertical lists; a
        // swipe value of zero allows no swipe direction.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took effect. Positions come from
        // getAdapterPosition and can be RecyclerView.NO_POSITION while an adapter update is still
        // pending.
        mDragonDropHandler.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mDragonDropHandler.removeItem(viewHolder.getAdapterPosition());
    }
}
