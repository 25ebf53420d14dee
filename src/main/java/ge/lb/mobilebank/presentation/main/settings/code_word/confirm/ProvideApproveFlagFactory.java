/*
 * Supplies the view-mode boolean for the secret-word approval screen. get asks the Bundle provider
 * for the current extras and hands them, with the module, to provideFlag, which returns
 * ApproveIntentExtras.isViewMode's answer unchanged.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike its sibling factories, the view mode flag is not passed through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideApproveFlagFactory implements Factory<Boolean> {
  private final ApproveIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ProvideApproveFlagFactory(ApproveIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideApproveFlagFactory create(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new ProvideApproveFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ApproveIntentExtras module, Bundle bundle) {
    return module.isViewMode(bundle);
  }

  @Override
  public Boolean get() {
    // The primitive from provideFlag is boxed to Boolean here, and each call reads the bundle
    // again rather than caching a value.
    return provideFlag(module, bundleProvider.get());
  }
}
