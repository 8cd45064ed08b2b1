package com.soldavex.seani.comm.ui.adapter;

/**
 * An adapter whose rows can be dragged to another place.
 */
public interface ISwipeAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
