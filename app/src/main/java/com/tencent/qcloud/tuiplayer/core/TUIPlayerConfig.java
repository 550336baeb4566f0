/*
 * Mutable holder for the licence url, licence key and log switch, filled through its Builder.
 * build returns the same instance the builder keeps, so setters called after build still change
 * the config already returned.
 */
package com.tencent.qcloud.tuiplayer.core;

/**
 * Settings handed to TUIPlayerCore.init.
 */
public class TUIPlayerConfig {
    public String licenseUrl;
    public String licenseKey;
    public boolean enableLog;

    public static class Builder {
        private final TUIPlayerConfig config = new TUIPlayerConfig();

        public Builder enableLog(boolean enableLog) {
            config.enableLog = enableLog;
            return this;
        }

        public Builder licenseKey(String licenseKey) {
            config.licenseKey = licenseKey;
            return this;
        }

        public Builder licenseUrl(String licenseUrl) {
            config.licenseUrl = licenseUrl;
            return this;
        }

        public TUIPlayerConfig build() {
            return config;
        }
    }
}
