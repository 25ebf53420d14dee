package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Despite its name, this provider supplies the registration token from the pin fragment's
 * arguments.
 */
public final class SavedSubtitleProvider implements c_2<String> {
  private final RalriVelArguments module;

  private final a<Bundle> bundleProvider;

  public SavedSubtitleProvider(RalriVelArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedSubtitleProvider create(RalriVelArguments module,
      a<Bundle> bundleProvider) {
    return new SavedSubtitleProvider(module, bundleProvider);
  }

  /**
   * The result of getRegistrationToken is returned as it is, with no e_2.e step.
   */
  public static String provideSubtitle(RalriVelArguments module, Bundle bundle) {
    return module.getRegistrationToken(bundle);
  }

  @Override
  public String get() {
    return provideSubtitle(module, bundleProvider.get());
  }
}
