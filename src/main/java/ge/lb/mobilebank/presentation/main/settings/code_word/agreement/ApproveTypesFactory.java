/*
 * Supplies the list of approve types stored in the secret-word agreement bundle. Each get()
 * fetches a Bundle from its provider and passes it to getApproveTypes on the arguments module.
 * SecretWordBundleFactory in this package is a Factory<Bundle> built on the same module.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.identity.ApproveType;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ApproveTypesFactory implements Factory<ArrayList<ApproveType>> {
  private final SecretWordAgreementArguments module;

  private final Provider<Bundle> bundleProvider;

  public ApproveTypesFactory(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<ApproveType> get() {
    return proxyGetApproveTypes(module, bundleProvider.get());
  }

  public static ApproveTypesFactory create(SecretWordAgreementArguments module,
      Provider<Bundle> bundleProvider) {
    return new ApproveTypesFactory(module, bundleProvider);
  }

  /**
   * Returns the module's result unchecked, so an empty or null list passes straight through.
   */
  public static ArrayList<ApproveType> proxyGetApproveTypes(
      SecretWordAgreementArguments instance, Bundle bundle) {
    return instance.getApproveTypes(bundle);
  }
}
