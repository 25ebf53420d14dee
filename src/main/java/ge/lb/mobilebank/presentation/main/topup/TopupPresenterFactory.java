/*
 * Builds a TopupPresenter from an account, a mobile template and three use cases in one static
 * call.
 */
package ge.lb.mobilebank.presentation.main.topup;

import f.a.a.e.a.session.SessionFlowInteractor;
import app.billing.payments.MobileProviderByIdUseCase;
import app.billing.payments.MobilePaymentCommissionUseCase;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

/**
 * Holds only a static builder for TopupPresenter and never implements Factory itself.
 */
public final class TopupPresenterFactory {
  /**
   * Passes each argument unchanged and in the order received to the TopupPresenter constructor,
   * with no null checks, so a null account or template reaches the presenter as is.
   */
  public static TopupPresenter proxyTopupPresenter(AccountModel account,
      MobileTemplateModel template, MobilePaymentCommissionUseCase topupInteractor,
      SessionFlowInteractor accountsInteractor, MobileProviderByIdUseCase mobileTemplateInteractor) {
    return new TopupPresenter(account, template, topupInteractor, accountsInteractor,
        mobileTemplateInteractor);
  }
}
