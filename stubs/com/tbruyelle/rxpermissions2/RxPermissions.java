// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, package rxpermissions2).
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions through a headless fragment added to the activity (or to the
 * fragment's child fragments).
 */
public class RxPermissions {
  static final String TAG = "RxPermissions";

  private final FragmentManager fragmentManager;

  public RxPermissions(FragmentActivity activity) {
    fragmentManager = activity.getSupportFragmentManager();
  }

  public RxPermissions(Fragment fragment) {
    fragmentManager = fragment.getChildFragmentManager();
  }

  /**
   * On subscribe, requests the permissions that are not granted yet; emits once, true when all
   * of them are granted, then completes.
   */
  public Observable<Boolean> request(final String... permissions) {
    return Observable.create(emitter -> fragment().request(permissions, emitter));
  }

  private RxPermissionsFragment fragment() {
    RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new RxPermissionsFragment();
      fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }
}
