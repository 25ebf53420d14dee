/*
 * Builds LoanPrepaymentPresenter from three loan use cases, an account lookup by IBAN and one
 * String, then injects the runtime data provider. get() resolves the five constructor inputs left
 * to right in argument order, builds the presenter, and only then asks for the
 * RuntimeDataProvider. The constructor and create take the same providers in the same order, and
 * newPresenter passes them one to one to the presenter's constructor.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.loan.LoanByIdUseCase;
import app.loan.LoanOperationStatusUseCase;
import app.loan.LoanPrepaymentUseCase;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanPrepaymentPresenterFactory implements Factory<LoanPrepaymentPresenter> {
  /**
   * Yields the LoanOperationStatusUseCase that becomes the presenter's first constructor argument;
   * the field's type, not its name, shows its content.
   */
  private final Provider<LoanOperationStatusUseCase> stateProvider;

  private final Provider<LoanByIdUseCase> useCaseProvider;

  /**
   * Supplies the LoanPrepaymentUseCase, passed third.
   */
  private final Provider<LoanPrepaymentUseCase> repositoryProvider;

  /**
   * Supplies the GetAccountsByIbanUseCase, passed fourth.
   */
  private final Provider<GetAccountsByIbanUseCase> configProvider;

  /**
   * The only String input; its value becomes the last constructor argument, s, and no null check
   * is done at this point.
   */
  private final Provider<String> stringProvider;

  private final Provider<RuntimeDataProvider> dependencyProvider;

  public LoanPrepaymentPresenterFactory(Provider<LoanOperationStatusUseCase> stateProvider,
      Provider<LoanByIdUseCase> useCaseProvider, Provider<LoanPrepaymentUseCase> repositoryProvider,
      Provider<GetAccountsByIbanUseCase> configProvider, Provider<String> stringProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
    this.stateProvider = stateProvider;
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.stringProvider = stringProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LoanPrepaymentPresenter get() {
    // If any of the five providers throws, construction stops before the runtime provider is
    // requested.
    LoanPrepaymentPresenter instance =
        newPresenter(stateProvider.get(), useCaseProvider.get(), repositoryProvider.get(), configProvider.get(), stringProvider.get());
    // Injected after construction, so the presenter's constructor cannot use the runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, dependencyProvider.get());
    return instance;
  }

  public static LoanPrepaymentPresenterFactory create(
      Provider<LoanOperationStatusUseCase> stateProvider,
      Provider<LoanByIdUseCase> useCaseProvider, Provider<LoanPrepaymentUseCase> repositoryProvider,
      Provider<GetAccountsByIbanUseCase> configProvider, Provider<String> stringProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
    return new LoanPrepaymentPresenterFactory(stateProvider, useCaseProvider, repositoryProvider, configProvider, stringProvider, dependencyProvider);
  }

  /**
   * Only the parameter names differ from the field names; values reach the constructor unchanged
   * and in the same order.
   */
  public static LoanPrepaymentPresenter newPresenter(LoanOperationStatusUseCase operationStatusUseCase,
      LoanByIdUseCase loanByIdUseCase, LoanPrepaymentUseCase presentationUseCase,
      GetAccountsByIbanUseCase accountUseCase, String s) {
    return new LoanPrepaymentPresenter(operationStatusUseCase, loanByIdUseCase, presentationUseCase, accountUseCase, s);
  }
}
