/*
 * Stand-in for the RxPermissions library (not served): requests run-time permissions and emits one
 * Permission per name. Held permissions are answered at once; the others are requested through a
 * headless support Fragment, whose onRequestPermissionsResult emits the answers. A name missing
 * from the answer (a cancelled request) is answered from the permissions the app holds then.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    /** The activity must be a FragmentActivity: the request runs through a support Fragment. */
    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                // Names that are already held are emitted at once, and the rest only after the
                // answer arrives, so this stub can emit out of the order the names were passed in.
                // RxPermissions concatenates its answers in the requested order.
                for (String name : permissions) {
                    if (isGranted(mActivity, name)) {
                        // This stub's Permission carries no name, unlike RxPermissions, whose
                        // Permission also holds the name of the permission it answers.
                        emitter.onNext(new Permission(true, false));
                    } else {
                        // Every name that is not held gets requested here, even one revoked by
                        // device policy. RxPermissions answers such a name as denied without
                        // asking.
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
                RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new RequestFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNow();
                }
                fragment.request(missing.toArray(new String[0]), emitter);
            }
        });
    }

    static boolean isGranted(Activity activity, String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Headless fragment that owns the pending requests, keyed by request code. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<String[]> mNames = new SparseArray<>();
        private final SparseArray<ObservableEmitter<Permission>> mEmitters = new SparseArray<>();
        private int mNextCode = 1;

        void request(String[] names, ObservableEmitter<Permission> emitter) {
            int code = mNextCode;
            mNextCode = mNextCode % 0xff + 1;
            mNames.put(code, names);
            mEmitters.put(code, emitter);
            requestPermissions(names, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            String[] names = mNames.get(requestCode);
            ObservableEmitter<Permission> emitter = mEmitters.get(requestCode);
            if (names == null || emitter == null) {
                return;
            }
            mNames.remove(requestCode);
            mEmitters.remove(requestCode);
            Activity activity = getActivity();
            for (String name : names) {
                Boolean answer = null;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (name.equals(permissions[i])) {
                        answer = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                boolean granted = answer != null ? answer : isGranted(activity, name);
                boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                emitter.onNext(new Permission(granted, rationale));
            }
            emitter.onComplete();
        }
    }
}
