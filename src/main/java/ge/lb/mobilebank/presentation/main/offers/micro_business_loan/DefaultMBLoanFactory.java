/*
 * Builds a new MBLoanPresenter on every get call; the presenter takes no dependencies, so this
 * factory holds no providers.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.internal.Factory;

public final class DefaultMBLoanFactory implements Factory<MBLoanPresenter> {
  @Override
  public MBLoanPresenter get() {
    return create();
  }

  public static MBLoanPresenter create() {
    return new MBLoanPresenter();
  }
}
