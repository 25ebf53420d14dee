/*
 * Creates DepositsPresenter objects for Dagger. Eight providers are stored, and get() reads seven
 * of them in order: GetDepositsStream, RemainingDepositsUseCase, SaveDeposits,
 * ProductCalculationUseCase, LocalFlagReader, LocalDepositFlagWriter and MainView. It builds the
 * presenter through newInstance, then attaches the RuntimeDataProvider from appNavigator with
 * RuntimeMembersInjector.injectRuntimeProvider. create and newInstance are static entry points for
 * building the factory or the presenter directly.
 */
package ge.lb.mobilebank.presentation.main.deposits;

import app.deposit.usecases.GetDepositsStream;
import app.deposit.usecases.LocalFlagReader;
import app.deposit.usecases.LocalDepositFlagWriter;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.deposit.usecases.SaveDeposits;
import app.feature.base.RuntimeMembersInjector;
import app.repository.factory.ProductCalculationUseCase;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<DepositsPresenter> {
    /**
     * Names such as cardRepository and localeProvider do not describe the types they hold. Each
     * field maps to a constructor slot by position only.
     */
    private final Provider<GetDepositsStream> cardRepository;
    private final Provider<RemainingDepositsUseCase> balanceRepository;
    private final Provider<SaveDeposits> newInstance;
    private final Provider<ProductCalculationUseCase> sessionManager;
    private final Provider<LocalFlagReader> settingsRepository;
    private final Provider<LocalDepositFlagWriter> localeProvider;
    private final Provider<MainView> router;
    private final Provider<RuntimeDataProvider> appNavigator;
    
    public TransferPresenterFactory(final Provider<GetDepositsStream> cardRepository, final Provider<RemainingDepositsUseCase> balanceRepository, final Provider<SaveDeposits> newInstance, final Provider<ProductCalculationUseCase> sessionManager, final Provider<LocalFlagReader> settingsRepository, final Provider<LocalDepositFlagWriter> localeProvider, final Provider<MainView> router, final Provider<RuntimeDataProvider> appNavigator) {
        this.cardRepository = cardRepository;
        this.balanceRepository = balanceRepository;
        this.newInstance = newInstance;
        this.sessionManager = sessionManager;
        this.settingsRepository = settingsRepository;
        this.localeProvider = localeProvider;
        this.router = router;
        this.appNavigator = appNavigator;
    }
    
    public static TransferPresenterFactory create(final Provider<GetDepositsStream> provider, final Provider<RemainingDepositsUseCase> provider2, final Provider<SaveDeposits> provider3, final Provider<ProductCalculationUseCase> provider4, final Provider<LocalFlagReader> provider5, final Provider<LocalDepositFlagWriter> provider6, final Provider<MainView> provider7, final Provider<RuntimeDataProvider> provider8) {
        return new TransferPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
    
    /**
     * injectRuntimeProvider is not called here, only in get(), so a presenter from this method
     * alone has no RuntimeDataProvider set.
     */
    public static DepositsPresenter newInstance(final GetDepositsStream getDepositsStream, final RemainingDepositsUseCase remainingDepositsUseCase, final SaveDeposits saveDeposits, final ProductCalculationUseCase productCalculationUseCase, final LocalFlagReader localFlagReader, final LocalDepositFlagWriter localFlagWriterM4, final MainView mainView) {
        return new DepositsPresenter(getDepositsStream, remainingDepositsUseCase, saveDeposits, productCalculationUseCase, localFlagReader, localFlagWriterM4, mainView);
    }
    
    @Override
    public DepositsPresenter get() {
        // A new DepositsPresenter is built on every get(), and each provider is asked exactly once
        // per call.
        final DepositsPresenter instance = newInstance(this.cardRepository.get(), this.balanceRepository.get(), this.newInstance.get(), this.sessionManager.get(), this.settingsRepository.get(), this.localeProvider.get(), this.router.get());
        // Injection follows construction, so the runtime provider is in place before the caller
        // receives the instance but not while the constructor runs.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.appNavigator.get());
        return instance;
    }
}
