// Stand-in for the Sophix hot-fix SDK: receives the patch load result (code 6: no patch).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
