package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import c0.g_2;
import c0.j_2;

import com.bumptech.glide.load.DecodeFormat;
import com.obririo.libbase.R;

import f0.k_2;

public class ImageLoader {

    /**
     * LifeCycle 生命周期监听，并在对应的生命周期调用这些方法
     */
    public static void pauseRequests(Context context) {
        com.bumptech.glide.b.d(context).b();
    }

    /**
     * LifeCycle 生命周期监听，并在对应的生命周期调用这些方法
     */
    public static void resumeRequests(Context context) {
        com.bumptech.glide.b.d(context).c();
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Resource id 0 is passed for both the placeholder and the error image.
        loadImageWithPlaceholder(context, url, imageView, 0,0);
    }

    /**
     * 加载图片（自定义缺省图、展位图）
     * placeholderId 在图片加载完成之前显示的资源
     * errorId 如果请求失败或找不到内容时显示的资源
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderId,int errorId) {
        // Requests for a destroyed or finishing activity are dropped silently. Other contexts,
        // such as the application context, always load.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            if(activity.isDestroyed()){
                return;
            }
            if(activity.isFinishing()){
                return;
            }
        }
        com.bumptech.glide.b.u(context).r(url).W(placeholderId).j(errorId).l(DecodeFormat.PREFER_ARGB_8888).f(y.c_2.e).i0(new k_2()).w0(imageView);
    }

    /**
     *  加载图片带白色的占位图
     */
    public static void loadImageWithWhiteDefault(Context context, String url, ImageView imageView) {
        // The error image id is 0, so only the white placeholder is set.
        loadImageWithHeaders(context, url, imageView, R.drawable.ic_white_default_icon, 0);
    }

    /**
     * Same lifecycle checks as loadImageWithPlaceholder, and a null context returns without
     * loading. The url goes through buildRefererUrl, so the request carries a Referer header.
     */
    public static void loadImageWithHeaders(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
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
        com.bumptech.glide.b.u(context).q(buildRefererUrl(url)).W(placeholderId).j(errorId).l(DecodeFormat.PREFER_ARGB_8888).f(y.c_2.e).w0(imageView);
    }

    /**
     * 加载图片带黑色的占位图
     */
    public static void loadImageWithBlackDefault(Context context, String url, ImageView imageView) {
        loadImageWithHeaders(context, url, imageView, R.drawable.ic_black_default_icon, 0);
    }

    /**
     * 使图片请求带上Referer请求头
     */
    public static g_2 buildRefererUrl(String url) {
        // The header value is fixed, so every image loaded through loadImageWithHeaders sends the
        // same Referer whatever the url.
        return new g_2(url, new j_2.a_2().b("Referer","media.example").c());
    }

    /**
     * 按程度清理缓存
     */
    public static void trimMemory(Context context, int level) {
        com.bumptech.glide.b.d(context).onTrimMemory(level);
    }

}
