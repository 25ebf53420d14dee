/*
 * Supplies the CodeWordAction for the approval screen, read from the extras Bundle by
 * ApproveIntentExtras.getCodeWordApproveType. get fetches the Bundle from its provider each time
 * and defers to the static provideParams, so a direct caller with a module and a bundle gets the
 * same result without a factory instance.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import javax.inject.Provider;

public final class ProvideSecretWordParamsFactory implements Factory<CodeWordAction> {
  private final ApproveIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ProvideSecretWordParamsFactory(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideSecretWordParamsFactory create(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new ProvideSecretWordParamsFactory(module, bundleProvider);
  }

  /**
   * A missing action ends in a NullPointerException here instead of a null CodeWordAction reaching
   * its consumer.
   */
  public static CodeWordAction provideParams(ApproveIntentExtras module, Bundle bundle) {
    // The action read from the bundle is passed through Preconditions.checkNotNullFromProvides, the same wrapper applied to the
    // other non-primitive values here.
    return Preconditions.checkNotNullFromProvides(module.getCodeWordApproveType(bundle));
  }

  @Override
  public CodeWordAction get() {
    return provideParams(module, bundleProvider.get());
  }
}
