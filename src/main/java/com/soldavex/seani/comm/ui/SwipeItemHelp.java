/*
 * Item touch callback for a RecyclerView whose adapter implements ISwipeAdapter. Make attaches it
 * to the list; drags in any direction are reported to the adapter as moves, and horizontal swipes
 * scroll the item's content to reveal a menu instead of sliding the item out. The menu width is
 * the declared layout width of the item's second child, so each item view must be a ViewGroup with
 * at least two children. A dragged item is dimmed while held and restored when released.
 */
package com.soldavex.seani.comm.ui;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.adapter.ISwipeAdapter;

import timber.log.Timber;

public class SwipeItemHelp extends ItemTouchHelper.Callback {

    /**
     * Drag is allowed in all four directions.
     */
    int mDragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
    //配置侧滑方向
    int mSwipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
    ISwipeAdapter mSwipeAdapter;

    private SwipeItemHelp(@NonNull RecyclerView recyclerView) {
        // The adapter is read once here, so it must already be set and must implement
        // ISwipeAdapter, or the cast fails.
        mSwipeAdapter = (ISwipeAdapter) recyclerView.getAdapter();
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @NonNull
    public static SwipeItemHelp Make(@NonNull RecyclerView recyclerView) {
        return new SwipeItemHelp(recyclerView);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(mDragFlags, mSwipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Forwards the from and to adapter positions and always accepts the move.
        mSwipeAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipes scroll the content rather than translating it; every other state uses the default
        // drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View contentView = viewHolder.itemView;

            int translateX = getMenuWidth(viewHolder);
            Timber.e("translateX:" + translateX);
            Timber.e("dx:" + dX);
            /**
             * dx translatedX translateX scrollX 的区别
             * translateX：设定translatedX（增量）
             * translatedX：控件偏移值（增量）
             * scrollX：view 的父视图相对于 view 左上角的横向坐标（绝对）
             * dx：滑动的距离（增量）
             */
            if (isFirst) {
                Timber.e("fcontentViewScrollX:" + contentView.getScrollX());
                Timber.e("fcontentViewTranslationX:" + contentView.getTranslationX());
                Timber.e("fcontentViewScaleX:" + contentView.getScaleX());
                Timber.e("fcontentViewX:" + contentView.getX());
                isFirst = false;
            }

            // With a 120-wide menu, dX -80 scrolls the content to 80. dX -150 leaves the last
            // scroll as it was, because -150 is not above -100. dX 30 with the content already
            // scrolled scrolls it to -30.
            if (Math.abs(dX) <= translateX && dX < 0) {
                contentView.scrollTo(-(int) dX, 0);

            } else {
                if (contentView.getScrollX() > 0 && dX > -100) {
                    contentView.scrollTo(-(int) dX, 0);
                }
                Timber.e("contentViewScrollX:" + contentView.getScrollX());
                Timber.e("contentViewTranslationX:" + contentView.getTranslationX());
                Timber.e("contentViewScaleX:" + contentView.getScaleX());
                Timber.e("contentViewX:" + contentView.getX());
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    /**
     * Shared across all items, so the starting position values are logged for the first swipe draw
     * only.
     */
    Boolean isFirst = true;

    /**
     * Reads the declared layout width of child index 1, not its measured width.
     */
    public int getMenuWidth(RecyclerView.ViewHolder viewHolder) {

        View deleteViewContainer = ((ViewGroup) viewHolder.itemView).getChildAt(1);
        return deleteViewContainer.getLayoutParams().width;
    }


    /**
     * Swiping is on for every item; mSwipeFlags limits it to start and end.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a drag dims the item; swipe selection leaves its alpha unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder != null) viewHolder.itemView.setAlpha(0.4f);
        }
    }

    /**
     * Runs when the interaction ends and restores full opacity after the drag dimming.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1);
    }
}
