package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the operation id string that is passed as the first presenter argument.
 */
public final class ProvideSecretWordStringFactory implements c_2<String> {
  private final ApproveIntentExtras module;

  private final a<Bundle> bundleProvider;

  public ProvideSecretWordStringFactory(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideSecretWordStringFactory create(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    return new ProvideSecretWordStringFactory(module, bundleProvider);
  }

  public static String provideString(ApproveIntentExtras module, Bundle bundle) {
    // The id read from the bundle passes through e_2.e before it reaches the presenter.
    return e_2.e(module.getOperationId(bundle));
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }
}
