/*
 * A plain RecyclerView holder that only wraps the item view; ShortVideoAdapter's ItemHolder
 * extends it.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShortVideoViewHolder extends RecyclerView.ViewHolder {
    public ShortVideoViewHolder(View itemView) {
        super(itemView);
    }
}
