/*
 * Turns a Bundle into a CreateDirectDebitReqModel: get() fetches the Bundle from its provider, the
 * same type the activity Bundle factory in this package yields, and has DirectDebitParamsReader
 * read the request out of it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel;

public final class DirectDebitParamsRequestFactory implements Factory<CreateDirectDebitReqModel> {
  private final DirectDebitParamsReader module;

  private final Provider<Bundle> bundle;

  public DirectDebitParamsRequestFactory(
      DirectDebitParamsReader module, Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static DirectDebitParamsRequestFactory create(
      DirectDebitParamsReader module, Provider<Bundle> bundle) {
    return new DirectDebitParamsRequestFactory(module, bundle);
  }

  public static CreateDirectDebitReqModel provideRequest(
      DirectDebitParamsReader module, Bundle bundle) {
    // A null from getCreateDirectDebitRequest makes checkNotNullFromProvides throw a
    // NullPointerException, so any request this factory returns is non-null.
    return Preconditions.checkNotNullFromProvides(module.getCreateDirectDebitRequest(bundle));
  }

  @Override
  public CreateDirectDebitReqModel get() {
    return provideRequest(module, bundle.get());
  }
}
