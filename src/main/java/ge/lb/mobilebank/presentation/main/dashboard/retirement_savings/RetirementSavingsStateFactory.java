/*
 * Creates a RetirementSavingsAgreementPresenter through the static create method in a single
 * constructor call. It passes in use cases for enabling pensions, loading pension members and
 * loading the agreement, plus the local data provider. The instance get() path throws.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings;

import app.data.local.LocalDataProvider;
import app.model.factory.EnablePensionsUseCase;
import app.model.factory.GetPensionMembersUseCase;
import app.model.factory.GetPensionsAgreementUseCase;

import dagger.internal.Factory;

public final class RetirementSavingsStateFactory
  implements Factory<RetirementSavingsAgreementPresenter>
{
  @Override
  public RetirementSavingsAgreementPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static RetirementSavingsAgreementPresenter create(EnablePensionsUseCase paramEnablePensionsUseCase, LocalDataProvider paramLocalDataProvider, GetPensionMembersUseCase paramGetPensionMembersUseCase, GetPensionsAgreementUseCase paramGetPensionsAgreementUseCase)
  {
    // The order of the arguments here differs from the order of the parameters of create: the
    // local data provider comes second, between the enabling and members use cases.
    return new RetirementSavingsAgreementPresenter(paramEnablePensionsUseCase, paramLocalDataProvider, paramGetPensionMembersUseCase, paramGetPensionsAgreementUseCase);
  }
}
