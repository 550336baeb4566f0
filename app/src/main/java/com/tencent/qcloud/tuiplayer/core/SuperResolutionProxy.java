/*
 * Installs super-resolution resources by copying the assets tree under sr_resource to a
 * destination folder on a background thread, then passing that folder to a plugin class looked up
 * by reflection. The static resourcePath records the last folder whose install got through the
 * reflective call, and installResource skips a call whose target matches it or is empty. Failures,
 * from an unreadable asset to a missing plugin class, are caught and logged rather than thrown.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuperResolutionProxy {

    /**
     * Set only after the copy and the reflective call both finish without a caught reflection
     * error; a failed install leaves it unchanged, so the same path is attempted again on the next
     * call.
     */
    private static String resourcePath;

    /**
     * 将assets文件（或目录）递归拷贝至目标路径
     *
     * @param context     上下文
     * @param srcAssetsPath assets源文件路径
     * @param dstFilePath   output流输出到的目的地
     */
    public static void copyAssets(Context context, String srcAssetsPath, String dstFilePath) {
        copyAssetsRecursively(context, srcAssetsPath, dstFilePath);
    }

    private static void copyAssetsRecursively(Context context, String sourcePath, String destFilePath) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String[] fileList;
        try {
            // AssetManager.list returns an empty array for a plain file and the entry names for a
            // directory, which is how the branch below tells the two apart.
            fileList = context.getAssets().list(sourcePath);
        } catch (IOException e) {
            TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource copyAssetsToDst failed:" + e);
            return;
        }
        if (fileList != null && fileList.length > 0) {
            File file = new File(destFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            for (String fileName : fileList) {
                // An empty source path means the assets root, where prefixing a separator would
                // give a leading slash; for example entry a.bin under sr_resource becomes
                // sr_resource/a.bin, but under the root just a.bin.
                if (!sourcePath.equals("")) {
                    copyAssetsRecursively(context, sourcePath + File.separator + fileName, destFilePath + File.separator + fileName);
                } else {
                    copyAssetsRecursively(context, fileName, destFilePath + File.separator + fileName);
                }
            }
        } else {
            try {
                File f = new File(destFilePath);
                inputStream = context.getAssets().open(sourcePath);
                outputStream = new FileOutputStream(f);
                //buffer字节
                int length;
                // Copies in 8 KiB chunks (8 * 1024 = 8192 bytes), writing only the length returned
                // by each read.
                byte[] buffer = new byte[8 * 1024];
                //从文件流中读取字节至buffer缓冲区
                while ((length = inputStream.read(buffer)) != -1) {
                    //将buffer字节写入到输出流中
                    outputStream.write(buffer, 0, length);
                }
                //刷新输出流，强制将缓冲区的字节输出
                outputStream.flush();
                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                // Copy errors are logged and not rethrown, so the caller carries on with whatever
                // was written.
                TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource copy resource met error:" + e);
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException ex) {
                    TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource close stream met error:" + ex);
                }
            }
        }
    }

    public static String saveResourcePath(String path) {
        return SuperResolutionProxy.resourcePath = path;
    }

    /**
     * 超分插件资源安装
     *
     * @param context 上下文
     * @param dstPath 资源文件存放路径
     */

    public static void installResource(Context context, String dstPath) {
        // Example: after a successful install to /x, a second call with /x returns at once, while
        // a call with /y starts a new copy.
        if (!TextUtils.isEmpty(dstPath) && !TextUtils.equals(SuperResolutionProxy.resourcePath, dstPath)) {
            //在子线程中拷贝assets资源，并通过反射设置资源路径
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        TUIPlayerLog.v("TUISRMonetPluginProxy", "start setSuperResolutionResource,dstPath:" + dstPath);
                        TUIPlayerLog.v("TUISRMonetPluginProxy", "start setSuperResolutionResource copyAssetsToDst");
                        //java使用反射执行{@link MonetPlugin#setResourcePath(String)}
                        //java use reflection to execute{@link MonetPlugin#setResourcePath(String)}
                        copyAssets(context, "sr_resource", dstPath);
                        TUIPlayerLog.v("TUISRMonetPluginProxy", "setSuperResolutionResource copy resource done");
                        // A missing plugin class or method is caught below and only logged;
                        // getDeclaredMethod with setAccessible reaches the method even if it is
                        // not public, and invoke with a null target requires it to be static.
                        Class<?> cls = Class.forName("com.tencent.liteav.monet.MonetPlugin");
                        Method method = cls.getDeclaredMethod("setResourcePath", String.class);
                        method.setAccessible(true);
                        method.invoke(null, dstPath);
                        saveResourcePath(dstPath);
                    } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                             IllegalAccessException e) {
                        TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource failed:" + e);
                    }
                }
            };
            // A new thread per accepted call; installResource returns before any copying happens.
            new Thread(runnable).start();
        }
    }


}
