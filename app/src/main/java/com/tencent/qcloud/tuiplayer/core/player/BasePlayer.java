package com.tencent.qcloud.tuiplayer.core.player;

/**
 * A player that reports its network status to a holder.
 */
public interface BasePlayer {
    void setNetStatusHolder(NetStatusHolder netStatusHolder);
}
