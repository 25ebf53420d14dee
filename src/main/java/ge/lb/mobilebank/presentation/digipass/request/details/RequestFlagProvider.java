package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the approve flag from the request-details Bundle as a boxed Boolean for the presenter
 * factory.
 */
public final class RequestFlagProvider implements c_2<Boolean> {
  private final DigipassRequestArguments module;

  private final a<Bundle> bundleProvider;

  public RequestFlagProvider(DigipassRequestArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RequestFlagProvider create(DigipassRequestArguments module,
      a<Bundle> bundleProvider) {
    return new RequestFlagProvider(module, bundleProvider);
  }

  /**
   * Returns the primitive boolean straight from the module, with no e_2.e step.
   */
  public static boolean provideFlag(DigipassRequestArguments module, Bundle bundle) {
    return module.getApproveFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
