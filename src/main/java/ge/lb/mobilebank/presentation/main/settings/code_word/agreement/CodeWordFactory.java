/*
 * Supplies the CodeWordAction recorded in the secret-word agreement bundle. It reads the value
 * with the arguments module's getCodeWordApproveType after fetching the bundle from its provider.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import javax.inject.Provider;

public final class CodeWordFactory implements Factory<CodeWordAction> {
  private final SecretWordAgreementArguments module;

  private final Provider<Bundle> bundleProvider;

  public CodeWordFactory(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public CodeWordAction get() {
    return proxyGetCodeWord(module, bundleProvider.get());
  }

  public static CodeWordFactory create(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    return new CodeWordFactory(module, bundleProvider);
  }

  public static CodeWordAction proxyGetCodeWord(SecretWordAgreementArguments instance,
      Bundle bundle) {
    // If getCodeWordApproveType returns null, checkNotNullFromProvides throws a
    // NullPointerException. Anything obtained through this factory is therefore never null.
    return Preconditions.checkNotNullFromProvides(instance.getCodeWordApproveType(bundle));
  }
}
