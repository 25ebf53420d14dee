/*
 * Reads the LoanRequestModel for the contact-person screen. The Bundle from bundleProvider is
 * passed to ContactPersonArgs.getLoanRequest, and the result is checked for null before it is
 * returned.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class ContactPersonLoanRequestFactory implements Factory<LoanRequestModel> {
  private final ContactPersonArgs module;

  private final Provider<Bundle> bundleProvider;

  public ContactPersonLoanRequestFactory(ContactPersonArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // Bundle resolution comes first, so a failure while producing the Bundle stops the call before
    // the request is read.
    return provideLoanRequestModel(module, bundleProvider.get());
  }

  public static ContactPersonLoanRequestFactory create(ContactPersonArgs module,
      Provider<Bundle> bundleProvider) {
    return new ContactPersonLoanRequestFactory(module, bundleProvider);
  }

  /**
   * A null request is turned into a NullPointerException. ContactPersonStateFactory takes a
   * Provider<LoanRequestModel>, so a request read here can be its input.
   */
  public static LoanRequestModel provideLoanRequestModel(ContactPersonArgs module, Bundle bundle) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getLoanRequest(bundle));
  }
}
