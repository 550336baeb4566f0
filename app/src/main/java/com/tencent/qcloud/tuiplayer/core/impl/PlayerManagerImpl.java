/*
 * Keeps the video feed's list of play sessions and hands out, reuses and drives the players that
 * show them. Each list-editing call turns TUIPlaySource items into PlaySession objects in
 * TUIVideoDataHolder. If an edit touches the playing item or the item after it, that item's player
 * and preload are dropped first. bindVideoView gets a player from PlayerEngine by cache key; the
 * engine calls back into this class as its PlayerFactory to create or recycle live and VOD
 * delegates, set up by the shared TUIPlayerConfigManager, and PlayerControllerImpl then plays it
 * while PreloadController preloads. Once release() has run, binding and starting return an error
 * code and pre-rendering does nothing.
 */
package com.tencent.qcloud.tuiplayer.core.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.LicenseChecker;
import com.tencent.qcloud.tuiplayer.core.LivePlayerDelegate;
import com.tencent.qcloud.tuiplayer.core.NetworkReceiver;
import com.tencent.qcloud.tuiplayer.core.TUIExecutor;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager;
import com.tencent.qcloud.tuiplayer.core.VideoPlayerControl;
import com.tencent.qcloud.tuiplayer.core.VodPlayerDelegate;
import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.engine.PlayerEngine;
import com.tencent.qcloud.tuiplayer.core.engine.PlayerFactory;
import com.tencent.qcloud.tuiplayer.core.model.PlaySession;
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder;
import com.tencent.qcloud.tuiplayer.core.preload.PreRenderManager;
import com.tencent.qcloud.tuiplayer.core.preload.PreloadController;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.io.File;
import java.util.List;

public class PlayerManagerImpl implements PlayerFactory {

    private static final String TAG = "TUIPlayerManagerImpl";

    /**
     * Tag from this instance's hash code, given to every delegate this manager creates; release()
     * uses it to drop this manager's NetworkReceiver listeners and no other manager's.
     */
    private final    String                mCacheMapTag = String.valueOf(hashCode());
    /**
     * Set once by release() and never cleared; bindVideoView, preRenderOnView and startCurrent
     * check it before doing any work.
     */
    private          boolean               mReleased    = false;
    private          TUIPlayerBridge       mPlayerEventBridge;
    private final    Context               mContext;
    private final    TUIPlayerConfigManager mStrategyManager;
    private final    PlayerControllerImpl  mPlayerController;
    private final    PreRenderManager      mPreRenderManager;
    private final    TUIExecutor           mExecutor;
    private final    TUIVideoDataHolder    mDataHolder;
    private final    NetStatusHolder       mNetStatusHolder;
    private final    PreloadController     mPreloadController;
    private final    PlayerEngine          mPlayerEngine;

    /**
     * Main-thread handler passed into every PlaySession built by StrategyHelper.
     */
    private final    Handler               mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the parts in dependency order: the strategy manager first, then the engine, the
     * controller and the preloader that read it, and last the pre-render manager, which needs both
     * the engine and the preloader.
     */
    public PlayerManagerImpl(Context context, TUIPlayerBridge eventBridge) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager is created, obj:" + this.hashCode());
        mExecutor = TUIExecutor.newInstance(TAG);
        mPlayerEventBridge = eventBridge;

        mNetStatusHolder = new NetStatusHolder();
        // Only the application context is kept, so the delegates built later don't hold the
        // Context passed in here.
        mContext = context.getApplicationContext();
        mDataHolder = new TUIVideoDataHolder();
        mStrategyManager = new TUIPlayerConfigManager(new TUIPlayerVodStrategy.Builder().build(),
            new TUIPlayerLiveStrategy.Builder().build());
        // The engine gets this manager as its PlayerFactory, so createLivePlayer, createVodPlayer
        // and recyclePlayer run whenever the engine needs a player for a cache key.
        mPlayerEngine = new PlayerEngine(this, mStrategyManager);
        mPlayerController = new PlayerControllerImpl(eventBridge, mNetStatusHolder, mStrategyManager);
        mPreloadController = new PreloadController(context, mExecutor, mDataHolder, eventBridge,
            mStrategyManager);
        mPreRenderManager = new PreRenderManager(mExecutor, mPlayerEngine, mDataHolder, eventBridge,
            mPreloadController, mStrategyManager);
    }

    public int setModels(List<TUIPlaySource> list) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager setModels, count:" + list.size()
            +"obj:" + this.hashCode());
        // Every engine player is dropped before the new sessions go in, so no player stays tied to
        // a session from the old list; the controller is reset because its bound item has gone
        // too.
        mPlayerEngine.clear();
        List<PlaySession> videoWrapperList = StrategyHelper.createPlaySessions(list,mStrategyManager,1, mMainHandler);
        mDataHolder.setSource(videoWrapperList);
        mPlayerController.resetCurrent();
        return 0;
    }

    public void addNetListener(NetStatusListener netListener) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager addNetListener:" + netListener +", obj:" + this.hashCode());
        mNetStatusHolder.addListener(netListener);
    }

    public void removeNetListener(NetStatusListener netListener) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager removeNetListener:" + netListener
            +", obj:" + this.hashCode());
        mNetStatusHolder.removeListener(netListener);
    }

    public NetStatusHolder getNetStatusHolder() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager getNetStatusHolder, obj:" + this.hashCode());
        return mNetStatusHolder;
    }

    /**
     * Frees the engine player and any running preload for one item, looked up by its cache key; an
     * index at or past the list size is skipped.
     */
    private void releaseItemAt(int index){
        if(index < mDataHolder.size()){
            PlaySession videoWrapper = mDataHolder.get(index);
            mPlayerEngine.removePlayer(videoWrapper.getCacheKey(),videoWrapper.getModelType());
            mPreloadController.stopPreload(videoWrapper.getCacheKey());
        }
    }

    public int replaceRangeModels(List<TUIPlaySource> list, int startIndex) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager replaceRangeModel,startIndex: " + startIndex +",obj:" + this.hashCode());
        // The replaced range is startIndex inclusive to endIndex exclusive; with startIndex 3 and
        // two items, indexes 3 and 4 are affected.
        int endIndex = startIndex + list.size();
        int currentIndex = mPlayerEventBridge.getCurrentPlayingIndex();
        if(currentIndex >= startIndex && currentIndex < endIndex){
            releaseItemAt(currentIndex);
            mPlayerController.resetCurrent();
        }
        // The item right after the playing one is released too if it is in range; with range 3 to
        // 5 and playing index 2, index 3 is released but the controller is not reset.
        if(++currentIndex >= startIndex && currentIndex < endIndex){
            releaseItemAt(currentIndex);
        }
        List<PlaySession> videoWrapperList = StrategyHelper.createPlaySessions(list,mStrategyManager,1, mMainHandler);
        mDataHolder.replaceRangeData(videoWrapperList, startIndex);
        return 0;
    }

    public int insertModels(List<TUIPlaySource> list, int startIndex) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager insertModels,startIndex: " + startIndex +",obj:" + this.hashCode());
        // Inserting doesn't release or reset anything, because no existing item's data is
        // overwritten.
        List<PlaySession> videoWrapperList = StrategyHelper.createPlaySessions(list,mStrategyManager,1, mMainHandler);
        mDataHolder.insertModels(videoWrapperList, startIndex);
        return 0;
    }

    public int appendModels(List<TUIPlaySource> list) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager appendModels, count:" + list.size()
            + "obj:" + this.hashCode());
        List<PlaySession> videoWrapperList = StrategyHelper.createPlaySessions(list,mStrategyManager,1, mMainHandler);
        mDataHolder.appendSource(videoWrapperList);
        // After appending, preloading restarts from the current item so new items right after it
        // can be picked up.
        mPreloadController.preloadCurrent();
        return 0;
    }

    public int removeModels(int startIndex,int removeCount) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager removeModels,startIndex: " + startIndex + "count:" + removeCount +",obj:" + this.hashCode());
        // Same range check as replaceRangeModels: removing 2 from index 4 covers indexes 4 and 5,
        // and a playing index of 3 only frees item 4.
        int endIndex = startIndex + removeCount;
        int currentIndex = mPlayerEventBridge.getCurrentPlayingIndex();
        if(currentIndex >= startIndex && currentIndex < endIndex){
            releaseItemAt(currentIndex);
            mPlayerController.resetCurrent();
        }
        if(++currentIndex >= startIndex && currentIndex < endIndex){
            releaseItemAt(currentIndex);
        }
        mDataHolder.removeModels(startIndex,removeCount);
        return 0;
    }

    public int replaceData(TUIPlaySource videoSource, int index) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager replaceData,index: " + index +",obj:" + this.hashCode());
        // The new session is built before the check, and only a match with the playing index
        // releases anything; the item after it is left as is.
        PlaySession videoWrapper = StrategyHelper.createPlaySession(videoSource,mStrategyManager,1,mMainHandler);
        int currentIndex = mPlayerEventBridge.getCurrentPlayingIndex();
        if(currentIndex == index){
            releaseItemAt(currentIndex);
            mPlayerController.resetCurrent();
        }
        mDataHolder.replaceData(videoWrapper,index);
        return 0;
    }

    public int removeModelByIndex(List<Integer> indexList) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager removeModelByIndex, obj:" + this.hashCode());
        // Works on the listed indexes instead of a range: the playing item is released and the
        // controller reset if it is listed, and the next index is released if it is listed too.
        int currentIndex = mPlayerEventBridge.getCurrentPlayingIndex();
        if(indexList.contains(currentIndex)){
            releaseItemAt(currentIndex);
            mPlayerController.resetCurrent();
        }
        currentIndex++;
        if(indexList.contains(currentIndex)){
            releaseItemAt(currentIndex);
        }
        mDataHolder.removeModelByIndex(indexList);
        return 0;
    }

    public TUIVideoDataHolder getDataHolder() {
        return mDataHolder;
    }

    public int bindVideoView(ITUIVideoView videoView) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager bindVideoView, obj:" + this.hashCode());
        // The checks run in order: license, released flag, null view; each failure returns its own
        // code without touching the engine or the controller.
        if(!LicenseChecker.isLicenseValid()){
            TUIPlayerLog.e(TAG, "[resume] License checked failed! Player Premium license required!");
            return 100100;
        }

        if (mReleased){
            TUIPlayerLog.e(TAG, "TUIPlayerManager is release, please init a new manager" + this.hashCode());
            return 100201;
        }
        if (videoView == null) {
            TUIPlayerLog.e(TAG, "bindVideoView with null videoView, obj:" + this.hashCode());
            return 100202;
        }
        TUIPlaySource videoSource = videoView.getVideoModel();
        if (videoSource != null) {
            String cacheKey = StrategyHelper.getCacheKey(videoSource);
            int modelType = StrategyHelper.getSourceType(videoSource);
            // The engine hands back a cached player for this key, or gets a new one from
            // createVodPlayer or createLivePlayer through this factory.
            ITUIBasePlayer player = mPlayerEngine.acquirePlayer(cacheKey,modelType, 103);
            TUIPlayerLog.v(TAG, "bindVideoView:" + cacheKey + ",modelType:" + modelType + ",player:" +(player == null ? null : player.hashCode()));
            PlaySession videoWrapper = mDataHolder.findVideoByKey(cacheKey);
            // A view whose model is missing from the data holder returns an error and is not
            // bound.
            if(videoWrapper == null){
                return 100200;
            }
            if(player instanceof ITUIVodPlayer){
                ITUIVodPlayer vodPlayer = (ITUIVodPlayer) player;
                // A VOD session without video info gets an observer, so the info can be filled in
                // from the file once the player reads it.
                if(videoWrapper.getVideoInfo() == null){
                    ((VideoPlayerControl) vodPlayer).setFileInfoObserver(new FileVideoInfoObserver(videoWrapper));
                }
            }else if(player instanceof ITUILivePlayer){
                ITUILivePlayer livePlayer = (ITUILivePlayer) player;
                mStrategyManager.configLivePlayer(livePlayer, videoWrapper);
            }
            // Binding comes first, so the preloader's listener and its start point both come from
            // the item just bound.
            mPlayerController.bindPlayer(videoView, player, cacheKey);
            mPreloadController.setPlayerListener(mPlayerController);
            mPreloadController.preloadCurrent();
        } else {
            TUIPlayerLog.e(TAG, "bindVideoView with null videoSource, obj:" + this.hashCode());
            // A view with no model clears the current item instead of keeping the previous
            // binding.
            mPlayerController.resetCurrent();
        }
        return 0;
    }

    /**
     * Pre-rendering takes the item's player from the engine, which creates one while its pool has
     * room; the player loads the source without playing it.
     */
    public void preRenderOnView(ITUIVideoView videoView) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager preRenderOnView, obj:" + this.hashCode());
        // No license check here, unlike bindVideoView; only the released flag and the null view
        // stop it.
        if (mReleased){
            TUIPlayerLog.e(TAG, "TUIPlayerManager is release, please init a new manager" + this.hashCode());
            return;
        }
        if (videoView == null) {
            TUIPlayerLog.e(TAG, "preRenderOnView with null videoView, obj:" + this.hashCode());
            return;
        }
        TUIPlaySource videoSource = videoView.getVideoModel();
        if (videoSource != null) {
            String cacheKey = StrategyHelper.getCacheKey(videoSource);
            int modelType = StrategyHelper.getSourceType(videoSource);
            ITUIBasePlayer player = mPlayerEngine.getPlayer(cacheKey,modelType);
            TUIPlayerLog.v(TAG, "preRenderOnView:" + cacheKey + ", obj:" + this.hashCode() + ",player:" + (player == null ? "null" : player.hashCode()));
            // If the engine has no player for the key, nothing is rendered and no error is
            // reported.
            if(player != null){
                player.setDisplayView(videoView.getDisplayView());
                mPreRenderManager.preRender(player,videoSource);
            }
        }
    }

    /**
     * Called by the engine; returns null when the key has no session, otherwise a new delegate
     * tagged with mCacheMapTag and set up from that session.
     */
    @Override
    public ITUILivePlayer createLivePlayer(String cacheKey) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager createPlayer, cacheKey:" + cacheKey
            + ", obj:" + this.hashCode());
        PlaySession videoWrapper = mDataHolder.findVideoByKey(cacheKey);
        LivePlayerDelegate livePlayer = null;
        if (videoWrapper != null) {
            livePlayer = new LivePlayerDelegate(mContext,mCacheMapTag);
            mStrategyManager.configLivePlayer(livePlayer, videoWrapper);
            TUIPlayerLog.i(TAG, "create live player, source:"+videoWrapper.getSourceDesc()+" obj:" + this.hashCode());
        } else {
            TUIPlayerLog.e(TAG, "create player failed, wrapper is null, obj:" + this.hashCode());
        }
        return livePlayer;
    }

    /**
     * Same as createLivePlayer for VOD; in addition, for model type 1 the bridge's
     * onVodPlayerReady is called with the new player and its TUIVideoSource before it is returned.
     */
    @Override
    public ITUIVodPlayer createVodPlayer(String cacheKey) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager createPlayer, cacheKey:" + cacheKey
            + ", obj:" + this.hashCode());
        PlaySession videoWrapper = mDataHolder.findVideoByKey(cacheKey);
        VodPlayerDelegate vodPlayer = null;
        if (videoWrapper != null) {
            vodPlayer = new VodPlayerDelegate(mContext,mCacheMapTag);
            mStrategyManager.configVodPlayer(vodPlayer, videoWrapper);
            TUIPlayerLog.i(TAG, "create vod player, source:"+videoWrapper.getSourceDesc()+" obj:" + this.hashCode());
            int modelType = videoWrapper.getModelType();
            if(modelType == 1){
                mPlayerEventBridge.onVodPlayerReady(vodPlayer,(TUIVideoSource) videoWrapper.getPlaySource());
            }else{
                TUIPlayerLog.w(TAG,"reuse met a unImpl modelType:"+modelType);
            }
        } else {
            TUIPlayerLog.e(TAG, "create player failed, wrapper is null, obj:" + this.hashCode());
        }
        return vodPlayer;
    }

    /**
     * Called by the engine to reuse a player for another cache key: players that can be reset are
     * reset and set up again from the new key's session.
     */
    @Override
    public void recyclePlayer(ITUIBasePlayer player, String videoKey) {
        if(player instanceof ITUIPlayerReuseHandler){
            PlaySession videoWrapper = mDataHolder.findVideoByKey(videoKey);
            ((ITUIPlayerReuseHandler) player).resetPlayer();
            if(player instanceof ITUIVodPlayer){
                if(videoWrapper != null){
                    TUIPlayerLog.i(TAG,"reset vod player"+", source:"+videoWrapper.getSourceDesc()+" obj:" + this.hashCode());
                    mStrategyManager.configVodPlayer((ITUIVodPlayer) player, videoWrapper);
                    int modelType = videoWrapper.getModelType();
                    if(modelType == 1){
                        mPlayerEventBridge.onVodPlayerReady((ITUIVodPlayer) player,(TUIVideoSource) videoWrapper.getPlaySource());
                    }else{
                        TUIPlayerLog.w(TAG,"reuse met a unImpl modelType:"+modelType);
                    }
                }else{
                    TUIPlayerLog.e(TAG,"reuse player met a null videoWrapper, cacheKey:"+videoKey);
                }
            }else if(player instanceof ITUILivePlayer && videoWrapper != null){
                TUIPlayerLog.i(TAG,"reset live player"+", source:"+videoWrapper.getSourceDesc()+" obj:" + this.hashCode());
                mStrategyManager.configLivePlayer((ITUILivePlayer) player, videoWrapper);
            }
        }else{
            // A player that can't be reset is only stopped, so it keeps its earlier setup.
            if(player != null){
                player.stop();
                TUIPlayerLog.e(TAG,"met a player which not implements reuseHandler,please check it");
            }else{
                TUIPlayerLog.e(TAG,"met a null player when phase");
            }
        }
    }

    public void pausePreload() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager pausePreload, obj:" + this.hashCode());
        // Pauses the preloader only; the playing item is not affected.
        mPreloadController.pausePreload();
    }

    public void resumePreload() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager resumePreload, obj:" + this.hashCode());
        // Resuming has no state of its own: it restarts preloading from the current item.
        mPreloadController.preloadCurrent();
    }

    public int pauseCurrent() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager pauseCurrent, obj:" + this.hashCode());
        return mPlayerController.pause();
    }

    public int resumeCurrent() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager resumeCurrent, obj:" + this.hashCode());
        return mPlayerController.resume();
    }

    public int startCurrent() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager startCurrent, obj:" + this.hashCode());
        if (mReleased){
            TUIPlayerLog.e(TAG, "TUIPlayerManager is release, please init a new manager" + this.hashCode());
            return 100201;
        }
        // The controller's tag is the cache key it was bound with; if it is set, preloading for
        // that key stops before playback starts, so the item isn't preloaded while it plays.
        String videoKey = mPlayerController.getTag();
        if(!TextUtils.isEmpty(videoKey)){
            mPreloadController.stopPreload(videoKey);
        }
        return mPlayerController.start(true);
    }

    /**
     * Runs only once; later calls just log. The playing item stops first, then players, preloads
     * and data are dropped, then listeners, and the executor used by the preloader and pre-render
     * manager is shut down last.
     */
    public void release() {
        if (!mReleased) {
            mReleased = true;
            mPlayerController.stop();
            mPlayerEngine.clear();
            mPreloadController.stopAll();
            mDataHolder.clear();
            mNetStatusHolder.release();
            mStrategyManager.clearVodListeners();
            mStrategyManager.clearLiveListeners();
            mPlayerController.release();
            mDataHolder.clearListener();
            NetworkReceiver.getInstance().releaseListeners(mCacheMapTag);
            mExecutor.release();
            TUIPlayerLog.v(TAG, "TUIPlayerManager released, obj:" + this.hashCode());
        } else {
            TUIPlayerLog.w(TAG, "TUIPlayerManager is already destroyed, obj:" + this.hashCode());
        }
    }

    public void togglePlay() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager togglePlay, obj:" + this.hashCode());
        mPlayerController.togglePlay();
    }

    public boolean isCurrentPlaying() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager isCurrentPlaying, obj:" + this.hashCode());
        return mPlayerController.isPlaying();
    }

    /**
     * GLOBAL goes to the strategy manager; CURRENT becomes the playing index; any value of 0 or
     * more is taken as an item index; any other negative value returns false.
     */
    public boolean switchResolution(long resolution, int switchType) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager switchResolution:" + resolution + ", switchType:" + switchType + ", obj:" + this.hashCode());
        // -1: 切换全部，-2: 切换当前播放项，>=0: 切换指定位置
        if(switchType == TUIConstants.TUIResolutionType.GLOBAL){
            return mStrategyManager.switchResolution(resolution,switchType);
        }else{
            boolean isSuccess = false;
            int currentIndex = mPlayerEventBridge.getCurrentPlayingIndex();
            if(switchType == TUIConstants.TUIResolutionType.CURRENT){
                switchType = currentIndex;
            }
            if(switchType >= 0){
                PlaySession videoWrapper = mDataHolder.get(switchType);
                if(videoWrapper != null){
                    String cacheKey = videoWrapper.getCacheKey();
                    // peekPlayer only looks the player up, so an item with no player yet just
                    // stores the new resolution for later.
                    ITUIBasePlayer player = mPlayerEngine.peekPlayer(cacheKey,videoWrapper.getModelType());
                    if(player instanceof ITUIVodPlayer){
                        ((ITUIVodPlayer)player).switchResolution(resolution);
                    }
                    // Both the target and the current resolution are written on the session, even
                    // when the player is not VOD.
                    videoWrapper.setTargetResolution(resolution);
                    videoWrapper.setResolution(resolution);
                    isSuccess = true;
                    TUIPlayerLog.v(TAG, "item resolution changed, index:" + switchType);
                }
            }
            return isSuccess;
        }
    }

    public TUIPlaySource getCurrentModel() {
        TUIPlayerLog.v(TAG, "TUIPlayerManager getCurrentModel, obj:" + this.hashCode());
        return mPlayerController.getModel();
    }

    public void updateVodStrategy(TUIPlayerVodStrategy vodPlayerStrategy) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager updateVodStrategy: " + vodPlayerStrategy + ", obj:" + this.hashCode());
        if(vodPlayerStrategy == null){
            return;
        }
        // The global cache is set up before the strategy is stored; a null strategy returns before
        // either happens.
        configureCache(mContext);
        mStrategyManager.setVodStrategy(vodPlayerStrategy);
    }

    public void updateLiveStrategy(TUIPlayerLiveStrategy liveStrategy) {
        TUIPlayerLog.v(TAG, "TUIPlayerManager updateLiveStrategy: " + liveStrategy + ", obj:" + this.hashCode());
        if(liveStrategy == null){
            return;
        }
        configureCache(mContext);
        mStrategyManager.setLiveStrategy(liveStrategy);
    }

    /**
     * Sets only what is still unset, a max cache size of 0 or an empty folder path, so values set
     * elsewhere are kept.
     */
    private void configureCache(Context context) {
        if (TXPlayerGlobalSetting.getMaxCacheSize() == 0) {
            TXPlayerGlobalSetting.setMaxCacheSize(800);
        }
        if (TextUtils.isEmpty(TXPlayerGlobalSetting.getCacheFolderPath())) {
            // getExternalFilesDir returns null when shared storage is not available, so the app's
            // internal files dir is used instead; the cache goes in a "txcache" subfolder of the
            // chosen dir.
            File file = context.getExternalFilesDir(null);
            if (file == null){
                TUIPlayerLog.w(TAG, "sdcard dir is null, video cache file pick private data dir, obj:"+this.hashCode());
                file = context.getFilesDir();
            }
            TXPlayerGlobalSetting.setCacheFolderPath(file.getPath() + File.separator + "txcache");
        }
    }
}
