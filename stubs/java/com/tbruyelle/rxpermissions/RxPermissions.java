// Stand-in for the RxPermissions library (rxjava 1): request() emits true when every permission
// is held; missing ones are asked for through a headless fragment, which emits the answer.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String p : permissions)
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        if (granted) return Observable.just(true);
        PermissionsFragment fragment = new PermissionsFragment();
        // Adds a new headless fragment and asks at once on each call, while the library asks only
        // when the Observable is subscribed and reuses one fragment.
        activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        fragment.requestPermissions(permissions, 42);
        return fragment.result;
    }

    public static class PermissionsFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commit();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
