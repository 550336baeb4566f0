/*
 * Helpers around OkHttp responses for the rxhttp layer. getUserAgent finds OkHttp's user-agent
 * string by reflection and caches it, and compareUserAgentVersion passes its version part to
 * compareVersions. bufferBody copies a body fully into memory, which throwIfNotSuccessful uses to
 * put a readable body into HttpStatusCodeException before closing the original. The remaining
 * methods are one-line accessors on OkHttp types.
 */
package app.net2;

import rxhttp.wrapper.param.Param;

import okhttp3.internal.Util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import rxhttp.wrapper.exception.HttpStatusCodeException;

public class ResponseUtils {

    /**
     * getUserAgent()方法返回的版本
     */
    public static String userAgent = null;

    /**
     * The first successful lookup, or the fixed fallback, is stored in userAgent, so reflection
     * runs at most until one value is cached.
     */
    public static String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }

        try {
            Field field = Util.class.getDeclaredField("userAgent");
            userAgent = (String) field.get(null);
        } catch (Throwable ignore) {
            // Fallback order: the userAgent field of Util, then a userAgent field on
            // okhttp3.internal.Version, then a method of that name, then a fixed string.
            try {
                // 回退到 okhttp3.internal.Version
                Class<?> versionClass = Class.forName("okhttp3.internal.Version");
                try {
                    Field field = versionClass.getDeclaredField("userAgent");
                    userAgent = (String) field.get(null);
                } catch (Exception e) {
                    Method methods = versionClass.getDeclaredMethod("userAgent");
                    userAgent = (String)methods.invoke(null);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // This fallback is cached like a real value, so later calls return it without
                // retrying reflection.
                userAgent = "okhttp/4.2.0";
            }
        }
        return userAgent;
    }

    /**
     * 返回值小于0：currentVersion小于otherVersion
     * 返回值大于0：currentVersion大于otherVersion
     * 返回值等于0：currentVersion等于otherVersion
     */
    public static int compareUserAgentVersion(String otherVersion) {
        // The text after the last slash is the version: "okhttp/4.9.3" gives "4.9.3"; a string
        // without a slash is used whole.
        String[] arrays = getUserAgent().split("/");
        String currentVersion = arrays[arrays.length - 1];

        return compareVersions(currentVersion, otherVersion);
    }

    /**
     * 返回值小于0：version1小于version2
     * 返回值大于0：version1大于version2
     * 返回值等于0：version1等于version2
     */
    public static int compareVersions(String version1, String version2) {
        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");
        int result = 0;
        int minLength = Math.min(array1.length, array2.length);
        for (int i = 0; i < minLength; i++) {
            String value1 = array1[i];
            String value2 = array2[i];
            // A longer segment counts as larger before any character comparison, so "10" beats
            // "9"; "4.10.0" versus "4.9.3" stops at the second segment with 2 - 1 = 1.
            result = value1.length() - value2.length();
            if (result == 0) {
                // Segments of equal length compare lexicographically, which matches numeric order
                // for digit-only segments; the result is a character difference, not just -1 or 1.
                result = value1.compareTo(value2);
            }
            if (result != 0) {
                break;
            }
        }

        if (result == 0) {
            // When all shared segments match, more segments wins: "4.9" against "4.9.0" gives 2 -
            // 3 = -1.
            result = array1.length - array2.length;
        }
        return result;
    }

    /**
     * 读出原ResponseBody的全部内容，构造一个新的ResponseBody
     */
    public static ResponseBody bufferBody(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        Buffer buffer = new Buffer();
        // Reads the entire remaining body into memory, consuming the original source; the new body
        // keeps the original content type and declared length.
        source.readAll(buffer);
        return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
    }

    public static CookieJar getCookieJar(OkHttpClient client) {
        return client.cookieJar();
    }

    public static Request getRequest(Response response) {
        return response.request();
    }

    /**
     * 获取收到响应的时间
     */
    public static long getReceivedTimeMillis(Response response) {
        return response.receivedResponseAtMillis();
    }

    public static HttpUrl getUrl(Request request) {
        return request.url();
    }

    /**
     * 判断url是否需要对响应结果进行解密
     */
    public static boolean isDecryptEnabled(Response response) {
        // Decryption stays on unless the request carries the DATA_DECRYPT header with exactly
        // "false"; a missing header means enabled.
        return !"false".equals(response.request().header(Param.DATA_DECRYPT));
    }

    /**
     * Checks if the [Response.body] is successful and returns it.
     * Non-success requests throws HttpStatusCodeException
     * @throws IOException If the [Response.body] is not successful.
     */
    public static ResponseBody throwIfNotSuccessful(Response response) throws IOException {
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            return body;
        }

        try {
            // The copied body lets the exception's response still be read after the original body
            // is closed in the finally block, which runs whether buffering succeeds or throws.
            ResponseBody errorBody = ResponseUtils.bufferBody(body);
            Response errorResponse = response.newBuilder().body(errorBody).build();
            throw new HttpStatusCodeException(errorResponse);
        } finally {
            body.close();
        }
    }
}
