package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies PinCodeFragment's argument Bundle, which the title, subtitle and flag providers in this
 * package read from.
 */
public final class SavedBundleProvider implements c_2<Bundle> {
  private final RalriVelArguments module;

  private final a<PinCodeFragment> stateProvider;

  public SavedBundleProvider(RalriVelArguments module,
      a<PinCodeFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static SavedBundleProvider create(RalriVelArguments module,
      a<PinCodeFragment> stateProvider) {
    return new SavedBundleProvider(module, stateProvider);
  }

  public static Bundle provideBundle(RalriVelArguments module, PinCodeFragment fragment) {
    // The fragment arguments go through e_2.e before they are returned.
    return e_2.e(module.getFragmentArguments(fragment));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, stateProvider.get());
  }
}
