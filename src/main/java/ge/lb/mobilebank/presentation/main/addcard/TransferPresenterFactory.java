/*
 * Builds P2PAddCardPresenter instances for Dagger. get() reads a LocalDataProvider, eight types
 * from the app.belbevo.usecase package and a CardType from their providers, then passes them in
 * that order to newInstance, which calls the presenter constructor. Afterward it sets the
 * presenter's runtime provider from the eleventh provider through RuntimeMembersInjector. Each
 * get() builds a new presenter and nothing is cached. create() mirrors the constructor, and
 * newInstance builds a presenter without the member-injection step.
 */
package ge.lb.mobilebank.presentation.main.addcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.belbevo.usecase.CreateP2PCardOrder;
import app.belbevo.usecase.CreateTempP2PCardOrder;
import app.belbevo.usecase.GetP2PCardBanksUseCase;
import app.belbevo.usecase.GetP2PCardLimitUseCase;
import app.belbevo.usecase.GetP2PCardUseCase;
import app.belbevo.usecase.GetTempP2PCard;
import app.belbevo.usecase.P2PUpdateCardBankUseCase;
import app.belbevo.usecase.SaveP2PCard;
import app.feature.base.RuntimeMembersInjector;

public final class TransferPresenterFactory implements Factory<P2PAddCardPresenter> {
  /**
   * Fields are consumed by position in get(); the type, not the field name, tells what each
   * provider supplies.
   */
  private final Provider<LocalDataProvider> config;

  private final Provider<CreateP2PCardOrder> state;

  private final Provider<GetP2PCardUseCase> repository;

  private final Provider<GetP2PCardBanksUseCase> service;

  private final Provider<P2PUpdateCardBankUseCase> clock;

  private final Provider<GetP2PCardLimitUseCase> router;

  private final Provider<CreateTempP2PCardOrder> source;

  private final Provider<GetTempP2PCard> limits;

  private final Provider<SaveP2PCard> rules;

  /**
   * args.get() runs on every get(), so the CardType is whatever this provider returns at build
   * time, not a value fixed when the factory was created.
   */
  private final Provider<CardType> args;

  /**
   * Never passed to the constructor; get() uses it only after construction to set the presenter's
   * runtime provider.
   */
  private final Provider<RuntimeDataProvider> events;

  /**
   * Stores the providers without calling any, so no dependency is resolved until get() runs.
   */
  public TransferPresenterFactory(Provider<LocalDataProvider> config,
      Provider<CreateP2PCardOrder> state, Provider<GetP2PCardUseCase> repository,
      Provider<GetP2PCardBanksUseCase> service, Provider<P2PUpdateCardBankUseCase> clock,
      Provider<GetP2PCardLimitUseCase> router, Provider<CreateTempP2PCardOrder> source,
      Provider<GetTempP2PCard> limits, Provider<SaveP2PCard> rules, Provider<CardType> args,
      Provider<RuntimeDataProvider> events) {
    this.config = config;
    this.state = state;
    this.repository = repository;
    this.service = service;
    this.clock = clock;
    this.router = router;
    this.source = source;
    this.limits = limits;
    this.rules = rules;
    this.args = args;
    this.events = events;
  }

  @Override
  public P2PAddCardPresenter get() {
    // Arguments are evaluated left to right. If one provider throws, the later ones are not called
    // and no presenter is built.
    P2PAddCardPresenter instance = newInstance(config.get(), state.get(), repository.get(), service.get(), clock.get(), router.get(), source.get(), limits.get(), rules.get(), args.get());
    // Runs after construction, so the runtime provider is not set while the P2PAddCardPresenter
    // constructor executes.
    RuntimeMembersInjector.injectRuntimeProvider(instance, events.get());
    return instance;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor, so both must change
   * together.
   */
  public static TransferPresenterFactory create(Provider<LocalDataProvider> config,
      Provider<CreateP2PCardOrder> state, Provider<GetP2PCardUseCase> repository,
      Provider<GetP2PCardBanksUseCase> service, Provider<P2PUpdateCardBankUseCase> clock,
      Provider<GetP2PCardLimitUseCase> router, Provider<CreateTempP2PCardOrder> source,
      Provider<GetTempP2PCard> limits, Provider<SaveP2PCard> rules, Provider<CardType> args,
      Provider<RuntimeDataProvider> events) {
    return new TransferPresenterFactory(config, state, repository, service, clock, router, source, limits, rules, args, events);
  }

  /**
   * Takes resolved values and skips injectRuntimeProvider, so a presenter built only here has no
   * runtime provider set.
   */
  public static P2PAddCardPresenter newInstance(LocalDataProvider config,
      CreateP2PCardOrder state, GetP2PCardUseCase repository, GetP2PCardBanksUseCase service,
      P2PUpdateCardBankUseCase clock, GetP2PCardLimitUseCase router,
      CreateTempP2PCardOrder source, GetTempP2PCard limits, SaveP2PCard rules,
      CardType args) {
    return new P2PAddCardPresenter(config, state, repository, service, clock, router, source, limits, rules, args);
  }
}
