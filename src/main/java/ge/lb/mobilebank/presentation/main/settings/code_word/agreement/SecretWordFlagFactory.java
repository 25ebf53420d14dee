/*
 * Supplies a boolean from the agreement bundle, taken from the arguments module's
 * isDropSecretWord. Each get() fetches the bundle from its provider and autoboxes the result into
 * a Boolean.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretWordFlagFactory implements Factory<Boolean> {
  private final SecretWordAgreementArguments module;

  private final Provider<Bundle> bundleProvider;

  public SecretWordFlagFactory(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return proxyGetFlag(module, bundleProvider.get());
  }

  public static SecretWordFlagFactory create(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    return new SecretWordFlagFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive boolean, so it cannot be null. It has the same type as the
   * isSecretWordDrop parameter of SecretWordPresenterFactory.create.
   */
  public static boolean proxyGetFlag(SecretWordAgreementArguments instance, Bundle bundle) {
    return instance.isDropSecretWord(bundle);
  }
}
