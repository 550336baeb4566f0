/*
 * Stand-in for the OAID library (com.github.gzuliyujiang:Android_CN_OAID, not served): the result callback.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
