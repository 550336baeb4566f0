/*
 * Wraps Glide calls for loading images into ImageViews and for pausing, resuming and trimming
 * Glide's work. Every load method first skips an Activity context that is destroyed or finishing,
 * then decodes as ARGB_8888 with automatic disk caching. loadImageWithPlaceholder center-crops the
 * plain URL, while loadImageWithHeaders sends a Referer header through buildRefererUrl and applies
 * no crop; the white and black variants pick a placeholder and pass 0 as errorId.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.load.DecodeFormat;
import com.obririo.libbase.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoader {

    /**
     * LifeCycle 生命周期监听，并在对应的生命周期调用这些方法
     */
    public static void pauseRequests(Context context) {
        // Stops in-progress loads for the request manager of this context until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * LifeCycle 生命周期监听，并在对应的生命周期调用这些方法
     */
    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Both resource ids are passed as 0, so no custom placeholder or error drawable is given.
        loadImageWithPlaceholder(context, url, imageView, 0,0);
    }

    /**
     * 加载图片（自定义缺省图、展位图）
     * placeholderId 在图片加载完成之前显示的资源
     * errorId 如果请求失败或找不到内容时显示的资源
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderId,int errorId) {
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // Glide refuses to start a load for a destroyed activity by throwing, so these checks
            // return early instead.
            if(activity.isDestroyed()){
                return;
            }
            if(activity.isFinishing()){
                return;
            }
        }
        // CenterCrop scales the image to fill the view and crops the overflow, unlike the
        // header-based variant below.
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CenterCrop()).into(imageView);
    }

    /**
     *  加载图片带白色的占位图
     */
    public static void loadImageWithWhiteDefault(Context context, String url, ImageView imageView) {
        loadImageWithHeaders(context, url, imageView, R.mipmap.ic_white_default_icon, 0);
    }

    public static void loadImageWithHeaders(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        // Unlike loadImageWithPlaceholder, a null context is ignored here rather than passed to
        // Glide.
        if(context == null){
            return;
        }
        //图片加载在Activity上，Activity处于Destroy的状态,则不加载图片
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            if(activity.isDestroyed()){
                return;
            }
            //图片加载在Activity上，Activity处于Finishing的状态,则不加载图片
            if(activity.isFinishing()){
                return;
            }
        }
        Glide.with(context).load(buildRefererUrl(url)).placeholder(placeholderId).error(errorId).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 加载图片带黑色的占位图
     */
    public static void loadImageWithBlackDefault(Context context, String url, ImageView imageView) {
        loadImageWithHeaders(context, url, imageView, R.mipmap.ic_black_default_icon, 0);
    }

    /**
     * 使图片请求带上Referer请求头
     */
    public static GlideUrl buildRefererUrl(String url) {
        // The Referer header is attached to each network request Glide makes for this URL.
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer","media.example").build());
    }

    /**
     * 按程度清理缓存
     */
    public static void trimMemory(Context context, int level) {
        // level is passed straight to Glide, which frees more of its memory cache and bitmap pool
        // the higher the level.
        Glide.get(context).trimMemory(level);
    }

}
