package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Despite its name, this provider supplies the phone number from the pin fragment's arguments.
 */
public final class SavedTitleProvider implements c_2<String> {
  private final RalriVelArguments module;

  private final a<Bundle> bundleProvider;

  public SavedTitleProvider(RalriVelArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedTitleProvider create(RalriVelArguments module,
      a<Bundle> bundleProvider) {
    return new SavedTitleProvider(module, bundleProvider);
  }

  /**
   * The result of getPhoneNumber is returned as it is, with no e_2.e step.
   */
  public static String provideTitle(RalriVelArguments module, Bundle bundle) {
    return module.getPhoneNumber(bundle);
  }

  @Override
  public String get() {
    return provideTitle(module, bundleProvider.get());
  }
}
