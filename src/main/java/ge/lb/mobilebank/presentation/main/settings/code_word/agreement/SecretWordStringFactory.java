/*
 * Supplies the operation id string from the agreement bundle. After each get() fetches the bundle
 * from its provider, the value is read through the arguments module's getOperationId.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecretWordStringFactory implements Factory<String> {
  private final SecretWordAgreementArguments module;

  private final Provider<Bundle> bundleProvider;

  public SecretWordStringFactory(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return proxyGetSecretWord(module, bundleProvider.get());
  }

  public static SecretWordStringFactory create(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    return new SecretWordStringFactory(module, bundleProvider);
  }

  /**
   * Static, so a caller holding the module and a bundle can read the value without a factory
   * instance.
   */
  public static String proxyGetSecretWord(SecretWordAgreementArguments instance,
      Bundle bundle) {
    // A null from getOperationId makes checkNotNullFromProvides throw a NullPointerException, so
    // the String handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.getOperationId(bundle));
  }
}
