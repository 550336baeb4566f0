/*
 * Stand-in for hongyang's TagAdapter (com.hyman:flowlayout-lib, not served): the tags' data and
 * the view of each tag, made by getView(parent, position, item).
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import flow.TagContainer;

public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view of the tag at position. */
    public abstract View getView(TagContainer parent, int position, T t);
}
