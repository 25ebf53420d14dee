/*
 * Produces InvestmentsPresenter objects for Dagger from eight providers. On get(), seven values
 * are fetched in order: InvestmentsFlowableUseCase, InvestmentsSingleUseCase,
 * SaveInvestmentsUseCase, ProductCalculationUseCase, LocalDataFlagBUseCase,
 * LocalDepositHintFlagWriter and MainView. They are passed through newInstance to the presenter
 * constructor. The eighth provider, a RuntimeDataProvider, is then injected with
 * RuntimeMembersInjector.injectRuntimeProvider.
 */
package ge.lb.mobilebank.presentation.main.investments;

import app.deposit.usecases.LocalDataFlagBUseCase;
import app.deposit.usecases.LocalDepositHintFlagWriter;
import app.feature.base.RuntimeMembersInjector;
import app.investment.InvestmentsFlowableUseCase;
import app.investment.InvestmentsSingleUseCase;
import app.investment.SaveInvestmentsUseCase;
import app.repository.factory.ProductCalculationUseCase;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<InvestmentsPresenter> {
    /**
     * Field names such as feeCalculator and currencyFormatter do not match their types, so rely on
     * the declared generic types and on the argument order in get().
     */
    private final Provider<InvestmentsFlowableUseCase> create;
    private final Provider<InvestmentsSingleUseCase> contactRepository;
    private final Provider<SaveInvestmentsUseCase> feeCalculator;
    private final Provider<ProductCalculationUseCase> sessionManager;
    private final Provider<LocalDataFlagBUseCase> paymentRepository;
    private final Provider<LocalDepositHintFlagWriter> currencyFormatter;
    private final Provider<MainView> router;
    private final Provider<RuntimeDataProvider> appNavigator;
    
    /**
     * No provider is called during construction, so creating dependencies is deferred to each
     * get().
     */
    public ProfilePresenterFactory(final Provider<InvestmentsFlowableUseCase> create, final Provider<InvestmentsSingleUseCase> contactRepository, final Provider<SaveInvestmentsUseCase> feeCalculator, final Provider<ProductCalculationUseCase> sessionManager, final Provider<LocalDataFlagBUseCase> paymentRepository, final Provider<LocalDepositHintFlagWriter> currencyFormatter, final Provider<MainView> router, final Provider<RuntimeDataProvider> appNavigator) {
        this.create = create;
        this.contactRepository = contactRepository;
        this.feeCalculator = feeCalculator;
        this.sessionManager = sessionManager;
        this.paymentRepository = paymentRepository;
        this.currencyFormatter = currencyFormatter;
        this.router = router;
        this.appNavigator = appNavigator;
    }
    
    public static ProfilePresenterFactory create(final Provider<InvestmentsFlowableUseCase> provider, final Provider<InvestmentsSingleUseCase> provider2, final Provider<SaveInvestmentsUseCase> provider3, final Provider<ProductCalculationUseCase> provider4, final Provider<LocalDataFlagBUseCase> provider5, final Provider<LocalDepositHintFlagWriter> provider6, final Provider<MainView> provider7, final Provider<RuntimeDataProvider> provider8) {
        return new ProfilePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
    
    /**
     * localFlagReaderD4 and localFlagWriterF4 are only labels for the fifth and sixth constructor
     * arguments. This method does not set the runtime provider.
     */
    public static InvestmentsPresenter newInstance(final InvestmentsFlowableUseCase investmentsFlowableUseCase, final InvestmentsSingleUseCase investmentsSingleUseCase, final SaveInvestmentsUseCase saveInvestmentsUseCase, final ProductCalculationUseCase productCalculationUseCase, final LocalDataFlagBUseCase localFlagReaderD4, final LocalDepositHintFlagWriter localFlagWriterF4, final MainView mainView) {
        return new InvestmentsPresenter(investmentsFlowableUseCase, investmentsSingleUseCase, saveInvestmentsUseCase, productCalculationUseCase, localFlagReaderD4, localFlagWriterF4, mainView);
    }
    
    @Override
    public InvestmentsPresenter get() {
        // Each call builds a fresh presenter, and the providers decide whether the use cases
        // passed in are new or shared.
        final InvestmentsPresenter instance = newInstance(this.create.get(), this.contactRepository.get(), this.feeCalculator.get(), this.sessionManager.get(), this.paymentRepository.get(), this.currencyFormatter.get(), this.router.get());
        // This runs after the constructor, so the presenter is fully injected only once this line
        // has run.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.appNavigator.get());
        return instance;
    }
}
