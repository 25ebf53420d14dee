/*
 * Supplies the ApproveType for the approval screen by reading it out of the extras Bundle through
 * ApproveIntentExtras.getTwoFactorType. get pulls a fresh Bundle from its provider on every call
 * and delegates to the static provideApproveType, which a caller can also use directly with its
 * own module and bundle.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.identity.ApproveType;

import javax.inject.Provider;

public final class ProvideApproveTypeFactory implements Factory<ApproveType> {
  private final ApproveIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ProvideApproveTypeFactory(ApproveIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideApproveTypeFactory create(ApproveIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new ProvideApproveTypeFactory(module, bundleProvider);
  }

  /**
   * A null type from the module surfaces here as a NullPointerException from Dagger's check, not
   * later inside the presenter.
   */
  public static ApproveType provideApproveType(ApproveIntentExtras module, Bundle bundle) {
    // getTwoFactorType's result passes through Preconditions.checkNotNullFromProvides, matching how the other non-primitive extras
    // are handled.
    return Preconditions.checkNotNullFromProvides(module.getTwoFactorType(bundle));
  }

  @Override
  public ApproveType get() {
    return provideApproveType(module, bundleProvider.get());
  }
}
