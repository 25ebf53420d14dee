package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import h.a.a;

/**
 * Note that the CodeWordAction here comes from getApproveType, not from a method named after the
 * action.
 */
public final class ProvideCodeWordParamsFactory implements c_2<CodeWordAction> {
  private final CodeWordExtras module;

  private final a<Bundle> bundleProvider;

  public ProvideCodeWordParamsFactory(CodeWordExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideCodeWordParamsFactory create(CodeWordExtras module,
      a<Bundle> bundleProvider) {
    return new ProvideCodeWordParamsFactory(module, bundleProvider);
  }

  public static CodeWordAction provideParams(CodeWordExtras module, Bundle bundle) {
    // The value passes through e_2.e before it is handed to the set-up presenter.
    return e_2.e(module.getApproveType(bundle));
  }

  @Override
  public CodeWordAction get() {
    return provideParams(module, bundleProvider.get());
  }
}
