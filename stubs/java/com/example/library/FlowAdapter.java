/*
 * Stand-in for the AutoFlowLayout library's adapter: the list that an AutoFlowLayout shows and
 * the view made for each of its positions.
 */
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {

    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract View getView(int position);
}
