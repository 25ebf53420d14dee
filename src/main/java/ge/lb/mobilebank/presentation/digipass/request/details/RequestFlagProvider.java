/*
 * Supplies the approve flag that DigipassRequestArguments.getApproveFlag reads from a Bundle. Each
 * get fetches the Bundle from its provider again and asks the module again, so a value is never
 * cached between calls. Because provideFlag returns a primitive, get autoboxes it and never
 * returns null.
 */
package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFlagProvider implements Factory<Boolean> {
  private final DigipassRequestArguments module;

  /**
   * Yields the Bundle passed to getApproveFlag.
   */
  private final Provider<Bundle> bundleProvider;

  public RequestFlagProvider(DigipassRequestArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RequestFlagProvider create(DigipassRequestArguments module,
      Provider<Bundle> bundleProvider) {
    return new RequestFlagProvider(module, bundleProvider);
  }

  /**
   * Returns the primitive boolean straight from the module, with no Preconditions.checkNotNullFromProvides step.
   */
  public static boolean provideFlag(DigipassRequestArguments module, Bundle bundle) {
    return module.getApproveFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
