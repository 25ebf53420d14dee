/*
 * Supplies the operation id String for the approval screen from the extras Bundle, via
 * ApproveIntentExtras.getOperationId. get draws the Bundle from its provider on each call and
 * hands it to provideString along with the stored module.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecretWordStringFactory implements Factory<String> {
  private final ApproveIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ProvideSecretWordStringFactory(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideSecretWordStringFactory create(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new ProvideSecretWordStringFactory(module, bundleProvider);
  }

  /**
   * Unlike the login-history filter strings, a null id here throws NullPointerException at
   * provision time.
   */
  public static String provideString(ApproveIntentExtras module, Bundle bundle) {
    // The id read from the bundle passes through Preconditions.checkNotNullFromProvides before it reaches the presenter.
    return Preconditions.checkNotNullFromProvides(module.getOperationId(bundle));
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }
}
