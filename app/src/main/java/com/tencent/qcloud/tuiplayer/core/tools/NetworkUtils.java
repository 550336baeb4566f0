/*
 * Reports whether the device has an active network that is connected or connecting.
 */
package com.tencent.qcloud.tuiplayer.core.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * 网络相关工具类
 */
public class NetworkUtils {
    /**
     * 网络可用性
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result defaults to true. With no ConnectivityManager, or without
        // ACCESS_NETWORK_STATE granted, the network is assumed to be available rather than
        // reported missing.
        boolean result = true;
        if (cm != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // If there is no active network, the result is false.
            result = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return result;
    }
}
