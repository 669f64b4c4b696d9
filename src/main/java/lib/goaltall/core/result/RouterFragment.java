/*
 * Starts activities for a result through a fragment and routes each result to the
 * ResultHelper.CallBack registered under its request code. Callbacks sit in a SparseArray keyed by
 * that code. Each one is removed as soon as its result arrives, so it fires at most once.
 */
package lib.goaltall.core.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * 描述：路由
 */

public class RouterFragment extends Fragment {

    private SparseArray<ResultHelper.CallBack> mCallbacks = new SparseArray<>();
    public   static RouterFragment newInstance() {
        return new RouterFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallbacks alive across configuration changes, so a pending
        // callback survives when the host activity is recreated.
        setRetainInstance(true);
    }


    public void startActivityForResult(final Intent intent, ResultHelper.CallBack callBack) {
        final int requestCode = this.getRequestCode();
        this.mCallbacks.put(requestCode, callBack);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(final Intent intent, final int requestCode, ResultHelper.CallBack callBack) {
        this.mCallbacks.put(requestCode, callBack);

        startActivityForResult(intent, requestCode);

    }

    private int getRequestCode() {
        // The code comes from the clock, for example 1,000,000 ms gives 1,000,000 - 15*65535 =
        // 16,975; the result always lies in 0..65534.
        return (int) (System.currentTimeMillis() % 65535);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultHelper.CallBack callback = this.mCallbacks.get(requestCode);
        this.mCallbacks.remove(requestCode);
        if (callback != null) {
            callback
                    .onActivityResult(resultCode, data);
        }

    }
}
