// Stand-in for the VasSonic web accelerator: the engine settings (none are used).
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
