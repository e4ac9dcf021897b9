/*
 * requestEach defers the work until subscription. request then splits the names: already granted
 * ones become ready results, and each of the rest gets a PublishSubject stored in a headless
 * PermissionFragment, which asks the system for all of them in one call.
 * onRequestPermissionsResult removes each subject, emits one Permission on it and completes it,
 * while concat emits the results in argument order. The fragment is found by tag or added with
 * commitNow, so the activity must still allow fragment transactions at that moment.
 */
package com.elbevex.plice.widget.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请（RxPermissions 风格）：已授予的权限直接返回，
 * 其余的由挂在页面上的无界面 Fragment 向系统申请，结果按申请顺序逐个发出。
 * 页面须是 FragmentActivity（应用的页面都继承 AppCompatActivity）。
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";

    private final FragmentActivity activity;

    private PermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        return new PermissionManager((FragmentActivity) activity);
    }

    public Observable<Permission> requestEach(final String... permissions) {
        // defer makes each subscription check and request anew, rather than once when requestEach
        // is called.
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return request(permissions);
            }
        });
    }

    private Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        PermissionFragment fragment = null;
        for (String name : permissions) {
            if (isGranted(name)) {
                results.add(Observable.just(new Permission(name, true)));
                continue;
            }
            if (fragment == null) {
                // The fragment is fetched only when some permission is missing, so a call where
                // all are granted never touches fragments.
                fragment = getFragment();
            }
            // A name already pending in the fragment reuses its subject and is not asked again, so
            // overlapping calls share one system prompt.
            PublishSubject<Permission> subject = fragment.subjects.get(name);
            if (subject == null) {
                unrequested.add(name);
                subject = PublishSubject.create();
                fragment.subjects.put(name, subject);
            }
            results.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // fragment is non-null here, because names reach unrequested only after getFragment
            // has run.
            fragment.requestPermissions(unrequested.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
        }
        // concat subscribes to each result in turn; e.g. with CAMERA granted and LOCATION pending,
        // CAMERA is emitted at once and LOCATION after the user answers.
        return Observable.concat(Observable.fromIterable(results));
    }

    private boolean isGranted(String permission) {
        // Below Android 6.0 (API 23) permissions are granted at install, so every name counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment synchronously so it can request right away; it
            // throws if the activity state is already saved.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 接收系统权限申请结果的无界面 Fragment
     */
    public static class PermissionFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        /**
         * Pending requests keyed by permission name; each entry lives from its request until its
         * result arrives.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining keeps this instance, and so its subjects, across configuration changes
            // such as rotation.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results for any other request code are ignored.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // remove both finds and clears the entry, so a later request for the same name
                // starts a new prompt.
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                // An index past the end of grantResults counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted));
                // Completing the subject lets concat move on to the next result.
                subject.onComplete();
            }
        }
    }
}
