package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Unlike its sibling factories, the view mode flag is not passed through e_2.e.
 */
public final class ProvideApproveFlagFactory implements c_2<Boolean> {
  private final ApproveIntentExtras module;

  private final a<Bundle> bundleProvider;

  public ProvideApproveFlagFactory(ApproveIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideApproveFlagFactory create(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    return new ProvideApproveFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ApproveIntentExtras module, Bundle bundle) {
    // isViewMode returns a primitive boolean, so get() boxes it into a Boolean before returning.
    return module.isViewMode(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
