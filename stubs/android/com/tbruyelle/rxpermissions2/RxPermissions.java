package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2, RxJava 2), written for this project.
 * requestEach emits one Permission per name, in order: a granted one at once; the others are asked of the
 * system through a headless fragment (tag {@link #TAG}) that calls requestPermissions(names,
 * {@link #REQUEST_CODE}) and emits each answer from its onRequestPermissionsResult, with
 * shouldShowRequestPermissionRationale read from the activity. Subscribe on the main thread.
 * Under Robolectric: grant beforehand with shadowOf(application).grantPermissions(...), or answer a
 * pending request by calling onRequestPermissionsResult(REQUEST_CODE, names, results) on the fragment
 * found with getSupportFragmentManager().findFragmentByTag(RxPermissions.TAG), or through the activity:
 * activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, names,
 * results) (the fragment's request goes through the activity's result registry, hence another code).
 * An empty answer (a cancelled request) denies every permission still waiting.
 * requestEachCombined emits one Permission for the whole set, once every answer is in.
 */
public class RxPermissions {

    public static final String TAG = "RxPermissions";
    public static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    /**
     * Only an activity is taken here; the library also accepts a Fragment.
     */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RxPermissionsFragment fragment = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                // The library answers a permission revoked by device policy as denied without
                // asking; here it is asked like any other that is not granted.
                if (fragment == null) fragment = fragment();
                AsyncSubject<Permission> answer = fragment.pending.get(name);
                if (answer == null) { // not asked yet: ask now
                    answer = AsyncSubject.create();
                    fragment.pending.put(name, answer);
                    toAsk.add(name);
                }
                answers.add(answer);
            }
            if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            return Observable.concat(answers);
        });
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(each -> {
            List<String> names = new ArrayList<>();
            boolean granted = true, rationale = false;
            for (Permission p : each) {
                names.add(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", names), granted, rationale);
        }).toObservable();
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that asks the system and hands each answer to its waiting subject. */
    public static class RxPermissionsFragment extends Fragment {
        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        public RxPermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            // an empty answer (request cancelled) denies all that wait
            if (permissions.length == 0) permissions = pending.keySet().toArray(new String[0]);
            for (int i = 0; i < permissions.length; i++) {
                AsyncSubject<Permission> answer = pending.remove(permissions[i]);
                // A name with no waiting subject is skipped and the rest are still answered; the
                // library's fragment logs an error and returns at that point.
                if (answer == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted,
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[i])));
                answer.onComplete();
            }
        }
    }
}
