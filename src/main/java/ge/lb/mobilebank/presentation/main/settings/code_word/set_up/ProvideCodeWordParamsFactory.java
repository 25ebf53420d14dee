/*
 * Supplies the CodeWordAction for the code-word set-up screen. get takes the current extras Bundle
 * from its provider and passes it, with the CodeWordExtras module, to provideParams, which reads
 * the action through getApproveType.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import javax.inject.Provider;

public final class ProvideCodeWordParamsFactory implements Factory<CodeWordAction> {
  private final CodeWordExtras module;

  private final Provider<Bundle> bundleProvider;

  public ProvideCodeWordParamsFactory(CodeWordExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideCodeWordParamsFactory create(CodeWordExtras module,
      Provider<Bundle> bundleProvider) {
    return new ProvideCodeWordParamsFactory(module, bundleProvider);
  }

  /**
   * Dagger's check throws NullPointerException when getApproveType returns null, so the set-up
   * presenter never receives a null action by this path.
   */
  public static CodeWordAction provideParams(CodeWordExtras module, Bundle bundle) {
    // The value passes through Preconditions.checkNotNullFromProvides before it is handed to the set-up presenter.
    return Preconditions.checkNotNullFromProvides(module.getApproveType(bundle));
  }

  @Override
  public CodeWordAction get() {
    return provideParams(module, bundleProvider.get());
  }
}
