package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import h.a.a;

/**
 * Gives the presenter the CodeWordAction that was stored in the approve bundle.
 */
public final class ProvideSecretWordParamsFactory implements c_2<CodeWordAction> {
  private final ApproveIntentExtras module;

  private final a<Bundle> bundleProvider;

  public ProvideSecretWordParamsFactory(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideSecretWordParamsFactory create(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    return new ProvideSecretWordParamsFactory(module, bundleProvider);
  }

  public static CodeWordAction provideParams(ApproveIntentExtras module, Bundle bundle) {
    // The action read from the bundle is passed through e_2.e, the same wrapper applied to the
    // other non-primitive values here.
    return e_2.e(module.getCodeWordApproveType(bundle));
  }

  @Override
  public CodeWordAction get() {
    return provideParams(module, bundleProvider.get());
  }
}
