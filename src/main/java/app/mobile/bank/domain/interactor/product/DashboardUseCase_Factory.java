/*
 * Dagger factory for DashboardUseCase, which needs four dependencies: a LoanApi, a DepositService,
 * a CreditCardService and an InvestmentService. Each has its own provider, stored at construction
 * and resolved only inside get(), which passes the four results to newInstance and from there to
 * the use case constructor.
 */
package app.mobile.bank.domain.interactor.product;

import app.repository.factory.DashboardUseCase;
import app.repository.CreditCardService;
import app.repository.DepositService;
import app.repository.InvestmentService;
import app.repository.LoanApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardUseCase_Factory implements Factory<DashboardUseCase> {
    private final Provider<LoanApi> loanApiProvider;
    private final Provider<DepositService> depositServiceProvider;
    private final Provider<CreditCardService> creditCardServiceProvider;
    private final Provider<InvestmentService> investmentServiceProvider;

    /**
     * The providers are kept as given and none is called here, so building the factory creates
     * none of the services.
     */
    public DashboardUseCase_Factory(Provider<LoanApi> loanApiProvider, Provider<DepositService> depositServiceProvider, Provider<CreditCardService> creditCardServiceProvider, Provider<InvestmentService> investmentServiceProvider) {
        this.loanApiProvider = loanApiProvider;
        this.depositServiceProvider = depositServiceProvider;
        this.creditCardServiceProvider = creditCardServiceProvider;
        this.investmentServiceProvider = investmentServiceProvider;
    }

    public static DashboardUseCase_Factory create(Provider<LoanApi> loanApiProvider, Provider<DepositService> depositServiceProvider, Provider<CreditCardService> creditCardServiceProvider, Provider<InvestmentService> investmentServiceProvider) {
        return new DashboardUseCase_Factory(loanApiProvider, depositServiceProvider, creditCardServiceProvider, investmentServiceProvider);
    }

    /**
     * Argument order follows the DashboardUseCase constructor: loan, deposit, credit card,
     * investment.
     */
    public static DashboardUseCase newInstance(LoanApi loanRepository, DepositService depositRepository, CreditCardService creditCardRepository, InvestmentService investmentRepository) {
        return new DashboardUseCase(loanRepository, depositRepository, creditCardRepository, investmentRepository);
    }

    @Override
    public DashboardUseCase get() {
        // Java evaluates the arguments left to right, so the LoanApi is obtained first and the
        // InvestmentService last.
        return newInstance(loanApiProvider.get(), depositServiceProvider.get(), creditCardServiceProvider.get(), investmentServiceProvider.get());
    }
}
