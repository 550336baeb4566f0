/*
 * Keeps a bounded set of players keyed by string, plus a queue of idle ones, all guarded by one
 * lock. acquirePlayer returns the player already mapped to a key, creates one while the map is
 * below maxSize, and otherwise takes over an existing mapped player by mode and then by age. The
 * map keeps insertion order, and every hit re-inserts its key, so the oldest-used entry always
 * comes first. release moves a player from the map into the idle queue; obtainPlayer takes from
 * that queue before asking the binder to create a new one.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.engine.PlayerHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class PlayerPool<T extends ITUIBasePlayer> {
    /**
     * Players released from the map wait here until obtainPlayer hands one out again.
     */
    private final Queue<PlayerHolder<T>> idlePlayers;
    /**
     * Insertion order is the use order, because acquirePlayer removes and re-puts a key on each
     * hit; iteration therefore runs from least to most recently acquired.
     */
    private final Map<String, PlayerHolder<T>> playersByKey;
    private final PlayerBinder<T> factory;
    private int maxSize;
    private final Object lock = new Object();
    private final String tag;

    public PlayerPool(PlayerBinder<T> factory, int initialCapacity,String tag) {
        this.factory = factory;
        this.maxSize = initialCapacity;
        this.idlePlayers = new LinkedList<>();
        this.playersByKey = new LinkedHashMap<>();
        this.tag = tag;
    }

    /**
     * Needs the lock held by the caller. The first pass takes the oldest player with a mode
     * strictly below the requested one; only if there is none does the second pass accept an equal
     * mode. For example, with modes 100 then 102 and a request for 102, the 100 player is taken;
     * with all at 102, the oldest is taken; with all above 102, null is returned. The loop breaks
     * straight after changing the map, so the iterator is never advanced over the modified map.
     */
    private PlayerHolder<T> reassignPlayer(String key, int modeNeedUpdate) {
        PlayerHolder<T> result = null;
        for (Map.Entry<String, PlayerHolder<T>> entry : playersByKey.entrySet()) {
            PlayerHolder<T> holder = entry.getValue();
            if (holder.getMode() < modeNeedUpdate) {
                factory.attachPlayer(holder.getPlayer(), key);
                holder.setMode(modeNeedUpdate);
                playersByKey.remove(entry.getKey());
                playersByKey.put(key, holder);
                result = holder;
                break;
            }
        }
        if(result == null) {
            for (Map.Entry<String, PlayerHolder<T>> entry : playersByKey.entrySet()) {
                PlayerHolder<T> holder = entry.getValue();
                if (holder.getMode() <= modeNeedUpdate) {
                    factory.attachPlayer(holder.getPlayer(), key);
                    holder.setMode(modeNeedUpdate);
                    playersByKey.remove(entry.getKey());
                    playersByKey.put(key, holder);
                    result = holder;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Reads without changing order, so a lookup does not count as a use.
     */
    private T findByKey(String key) {
        PlayerHolder<T> holder = playersByKey.get(key);
        return holder != null ? holder.getPlayer() : null;
    }

    public void setMaxSize(int maxSize) {
        // Changing the limit evicts nothing at once; it is only checked when acquirePlayer meets a
        // new key.
        this.maxSize = maxSize;
    }

    /**
     * 按key获取池中已缓存的ITUIBasePlayer实例，不存在时返回null。
     *
     * @return 缓存的ITUIBasePlayer实例
     */
    public T getCachedPlayer(String key) {
        // Unlike acquirePlayer, this neither creates a player nor moves the key to the most recent
        // position.
        synchronized (lock) {
            return findByKey(key);
        }
    }

    /**
     * 释放一个使用完毕的ITUIBasePlayer实例。可以将释放的实例标记为空闲，以便以后再次使用。
     */
    public void release(String key) {
        synchronized (lock) {
            PlayerHolder<T> holder = playersByKey.get(key);
            if (holder != null) {
                // The player is re-attached to the same key before going idle; obtainPlayer later
                // attaches it to the new key when it hands it out.
                factory.attachPlayer(holder.getPlayer(), key);
                playersByKey.remove(key);
                // The holder keeps its mode while it waits in the queue; obtainPlayer uses only
                // its player.
                idlePlayers.offer(holder);
            }
        }
    }

    /**
     * 按key获取播放器实例，池已满时复用已有的播放器。
     */
    public T acquirePlayer(String key, int resultMode) {
        synchronized (lock) {
            TUIPlayerLog.v("TUIPlayerPool", "start acquire obj, key:" + key+",tag:"+tag);
            if (key == null) {
                TUIPlayerLog.e("TUIPlayerPool", "player key is empty, please check obj ,tag:"+tag);
                return null;
            }
            // A null result here means the key is new; a hit goes to the else branch, which only
            // refreshes mode and position.
            PlayerHolder<T> result = playersByKey.get(key);
            if (result == null) {
                int size = playersByKey.size();
                if (size >= maxSize) {
                    // Reached only when the pool is full, so a new key must take over a player
                    // that is already mapped.
                    result = reassignPlayer(key, resultMode);
                    if (result == null) {
                        Iterator<Map.Entry<String, PlayerHolder<T>>> iterator = playersByKey.entrySet().iterator();
                        // Fallback when every mapped player has a higher mode than requested: the
                        // first entry, which is the least recently acquired, is taken over
                        // regardless of mode.
                        Map.Entry<String, PlayerHolder<T>> first = iterator.next();
                        if (first != null) {
                            PlayerHolder<T> leastUsed = first.getValue();
                            if (leastUsed != null) {
                                TUIPlayerLog.v("TUIPlayerPool", "start reset player, key:" + key+",tag:"+tag);
                                factory.attachPlayer(leastUsed.getPlayer(), key);
                                leastUsed.setMode(resultMode);
                                result = leastUsed;
                            } else {
                                TUIPlayerLog.v("TUIPlayerPool", "met a null player, remove it and create new for acquire:" +
                                        key + ", oldKey:" + first.getKey()+",tag:"+tag);
                                result = new PlayerHolder<>(obtainPlayer(key), resultMode);
                            }
                            // Removing through the iterator and then putting the new key keeps the
                            // map size unchanged, so a full pool stays at its limit.
                            iterator.remove();
                            playersByKey.put(key, result);
                        } else {
                            TUIPlayerLog.w("TUIPlayerPool", "met a null player entry, remove it and create new for acquire:" + key+",tag:"+tag);
                            iterator.remove();
                            result = new PlayerHolder<>(obtainPlayer(key), resultMode);
                            playersByKey.put(key, result);
                        }
                    }
                } else {
                    TUIPlayerLog.w("TUIPlayerPool", "pool is health, create player directly:" + key+",tag:"+tag);
                    result = new PlayerHolder<>(obtainPlayer(key), resultMode);
                    playersByKey.put(key, result);
                }
            } else {
                // Removing before putting moves the key to the end of the map, marking it as the
                // most recently used.
                playersByKey.remove(key);
                result.setMode(resultMode);
                playersByKey.put(key, result);
                TUIPlayerLog.v("TUIPlayerPool", "player update index:" + key+",tag:"+tag);
            }
            return result.getPlayer();
        }
    }

    /**
     * 从空闲队列取出播放器，队列为空时新建一个
     */
    private T obtainPlayer(String key) {
        // Called only from acquirePlayer inside the lock. A player reused from the idle queue is
        // attached to the new key before it is returned; createPlayer is used only when the queue
        // is empty.
        if (!idlePlayers.isEmpty()) {
            T player = idlePlayers.poll().getPlayer();
            factory.attachPlayer(player, key);
            return player;
        }
        return factory.createPlayer(key);
    }

    public T acquire(String key) {
        // Shortcut that acquires with a fixed mode of 102.
        return acquirePlayer(key, 102);
    }


    public void releaseAll() {
        synchronized (lock) {
            // Only players in the map are stopped; idle ones are dropped from the queue without a
            // stop call.
            for(PlayerHolder<T> holder : playersByKey.values()){
                if(holder != null && holder.getPlayer() != null){
                    holder.getPlayer().stop();
                }
            }
            playersByKey.clear();
            idlePlayers.clear();
        }
    }

}
