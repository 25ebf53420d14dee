// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): its headless RxPermissionsFragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

/** Holds the pending requests and answers each from the permission result. */
public class RxPermissionsFragment extends Fragment {
  private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
  private int nextRequestCode = 42;

  void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
    boolean allGranted = true;
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(requireContext(), permission)
          != PackageManager.PERMISSION_GRANTED) {
        allGranted = false;
      }
    }
    if (allGranted) {
      emitter.onNext(true);
      emitter.onComplete();
      return;
    }
    int requestCode = nextRequestCode;
    // Each request takes the next code from 42 to 255 and then wraps back to 42, whereas the
    // library's fragment sends every request under the single code 42.
    nextRequestCode = nextRequestCode == 0xff ? 42 : nextRequestCode + 1;
    pending.put(requestCode, emitter);
    requestPermissions(permissions, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    ObservableEmitter<Boolean> emitter = pending.get(requestCode);
    if (emitter == null) return;
    pending.remove(requestCode);
    boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    emitter.onNext(granted);
    emitter.onComplete();
  }
}
