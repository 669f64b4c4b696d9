// Stand-in for the VasSonic web accelerator: the host's runtime, giving the engine its context.
package com.tencent.sonic.sdk;

import android.content.Context;

public class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
