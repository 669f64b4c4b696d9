// Stand-in for the VasSonic web accelerator: the settings of one session.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    boolean supportLocalServer;

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public Builder setSupportLocalServer(boolean support) {
            config.supportLocalServer = support;
            return this;
        }

        public SonicSessionConfig build() {
            return config;
        }
    }
}
