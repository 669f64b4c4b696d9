/*
 * Each helper finds or adds one headless RouterFragment on the activity under a fixed tag, so
 * helpers on the same activity share it. startForResult passes the intent and callback to that
 * fragment.
 */
package lib.goaltall.core.result;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * 描述：不经 onActivityResult 取页面返回结果，由挂在页面上的 RouterFragment 接收后回调
 */

public class ResultHelper {

    private static final String TAG = "ResultHelper";
    private RouterFragment routerFragment;

    public ResultHelper(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        routerFragment = (RouterFragment) fm.findFragmentByTag(TAG);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            // Committed at once, so a later constructor on the same activity finds the fragment by
            // tag instead of adding a second one.
            fm.beginTransaction().add(routerFragment, TAG).commitNowAllowingStateLoss();
        }
    }

    public void startForResult(Intent intent, CallBack callBack) {
        routerFragment.startActivityForResult(intent, callBack);
    }

    public interface CallBack {
        void onActivityResult(int resultCode, Intent data);
    }
}
