/*
 * Loads hot-fix patches through the Sophix library from attachBaseContext, before MyApp is
 * created; RealApplicationStub names MyApp as the real application. The patch manager gets the
 * app's version name, debug mode when the package is debuggable, and a listener. The listener logs
 * each load result and records in shared preferences whether a restart is pending.
 */
package com.velnovan.smart.hwdelivery.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;
import android.util.Log;

import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
	private final String TAG = "SophixStubApplication";
	private  String SOPHIX_AS_RESTART = "SOPHIX_AS_RESTART";
	// 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
	@Keep
	@SophixEntry(MyApp.class)
	static class RealApplicationStub {}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		initSophix();
	}
	private void initSophix() {
		// Fallback used when the package-info lookup throws, so the manager always receives a
		// version string.
		String version = "0.0.0";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
		} catch (Exception e) {
		}

		final String appVersion = version;
		// Debug mode follows the FLAG_DEBUGGABLE bit of the installed package.
		SophixManager.getInstance().setContext(this)
				.setAppVersion(appVersion)
				.setSecretMetaData(null, null, null)
				.setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				.setEnableFullLog()
				.setPatchLoadStatusStub(new PatchLoadStatusListener() {
					@Override
					public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
						// 1: 加载成功, 12: 需重启, 18: 回滚, 6: 无补丁
						if (code == 1) {
							Log.i(TAG, "热修复 加载 成功!");
						} else if (code == 12) {
							Log.i(TAG, "热修复 安装 成功，等待重启.");
							// Marks that a restart is pending. Only the no-patch code resets the
							// flag to false, so codes 1 and 18 leave the earlier value in place.
							SharedPreferencesUtils.put(SOPHIX_AS_RESTART, true);
						} else if (code == 18) {
							Log.i(TAG, "热修复 回滚 成功，等待重启.");
						} else if (code == 6) {
							Log.i(TAG, "热修复 没有 可更新补丁!");
							SharedPreferencesUtils.put(SOPHIX_AS_RESTART, false);
						}
					}
				}).initialize();
	}

}
