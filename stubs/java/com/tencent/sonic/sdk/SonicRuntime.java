// Stand-in for the VasSonic web accelerator: the host's runtime (the engine needs nothing from it).
package com.tencent.sonic.sdk;

import android.content.Context;

public class SonicRuntime {
    public SonicRuntime(Context context) {
    }
}
