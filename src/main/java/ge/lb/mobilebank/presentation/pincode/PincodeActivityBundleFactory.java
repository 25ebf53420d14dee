package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the extras Bundle taken from a PincodeActivity.
 */
public final class PincodeActivityBundleFactory implements c_2<Bundle> {
  private final PincodeArguments module;

  private final h.a.a<PincodeActivity> activityProvider;

  public PincodeActivityBundleFactory(PincodeArguments module,
      h.a.a<PincodeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityArgs(module, activityProvider.get());
  }

  public static PincodeActivityBundleFactory create(PincodeArguments module,
      h.a.a<PincodeActivity> activityProvider) {
    return new PincodeActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityArgs(PincodeArguments module, PincodeActivity activity) {
    // The extras pass through e_2.e before being returned.
    return e_2.e(module.getExtras(activity));
  }
}
