package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.identity.ApproveType;

import h.a.a;

/**
 * Provides the ApproveType that was read from the two-factor type extra.
 */
public final class ProvideApproveTypeFactory implements c_2<ApproveType> {
  private final ApproveIntentExtras module;

  private final a<Bundle> bundleProvider;

  public ProvideApproveTypeFactory(ApproveIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideApproveTypeFactory create(ApproveIntentExtras module,
      a<Bundle> bundleProvider) {
    return new ProvideApproveTypeFactory(module, bundleProvider);
  }

  public static ApproveType provideApproveType(ApproveIntentExtras module, Bundle bundle) {
    // getTwoFactorType's result passes through e_2.e, matching how the other non-primitive extras
    // are handled.
    return e_2.e(module.getTwoFactorType(bundle));
  }

  @Override
  public ApproveType get() {
    return provideApproveType(module, bundleProvider.get());
  }
}
