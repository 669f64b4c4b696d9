// Stand-in for the VasSonic web accelerator: the settings of one session (none are used).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    public static class Builder {
        public Builder setSupportLocalServer(boolean support) {
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
