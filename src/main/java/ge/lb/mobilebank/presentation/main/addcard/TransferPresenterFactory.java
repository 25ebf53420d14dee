package ge.lb.mobilebank.presentation.main.addcard;

import e.b.c_2;

import h.a.a;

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

/**
 * Builds a P2PAddCardPresenter from ten inputs, including the CardType that TransferArgsFactory
 * reads from the fragment's arguments, then sets its runtime provider.
 */
public final class TransferPresenterFactory implements c_2<P2PAddCardPresenter> {
  private final a<LocalDataProvider> config;

  private final a<CreateP2PCardOrder> state;

  private final a<GetP2PCardUseCase> repository;

  private final a<GetP2PCardBanksUseCase> service;

  private final a<P2PUpdateCardBankUseCase> clock;

  private final a<GetP2PCardLimitUseCase> router;

  private final a<CreateTempP2PCardOrder> source;

  private final a<GetTempP2PCard> limits;

  private final a<SaveP2PCard> rules;

  /**
   * Resolved from the Bundle each time get() runs, so a presenter built later sees whichever
   * CardType the arguments hold at that time.
   */
  private final a<CardType> args;

  private final a<RuntimeDataProvider> events;

  public TransferPresenterFactory(a<LocalDataProvider> config,
      a<CreateP2PCardOrder> state, a<GetP2PCardUseCase> repository,
      a<GetP2PCardBanksUseCase> service, a<P2PUpdateCardBankUseCase> clock,
      a<GetP2PCardLimitUseCase> router, a<CreateTempP2PCardOrder> source,
      a<GetTempP2PCard> limits, a<SaveP2PCard> rules, a<CardType> args,
      a<RuntimeDataProvider> events) {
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

  /**
   * Every call makes a new presenter and resolves all eleven providers again, including a fresh
   * read of the CardType.
   */
  @Override
  public P2PAddCardPresenter get() {
    P2PAddCardPresenter instance = newInstance(config.get(), state.get(), repository.get(), service.get(), clock.get(), router.get(), source.get(), limits.get(), rules.get(), args.get());
    // Set after construction because the runtime provider is a member; the presenter's constructor
    // runs before it is set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, events.get());
    return instance;
  }

  public static TransferPresenterFactory create(a<LocalDataProvider> config,
      a<CreateP2PCardOrder> state, a<GetP2PCardUseCase> repository,
      a<GetP2PCardBanksUseCase> service, a<P2PUpdateCardBankUseCase> clock,
      a<GetP2PCardLimitUseCase> router, a<CreateTempP2PCardOrder> source,
      a<GetTempP2PCard> limits, a<SaveP2PCard> rules, a<CardType> args,
      a<RuntimeDataProvider> events) {
    return new TransferPresenterFactory(config, state, repository, service, clock, router, source, limits, rules, args, events);
  }

  /**
   * Argument order must match P2PAddCardPresenter's constructor; the runtime provider is not set
   * here, so direct callers must inject it afterwards.
   */
  public static P2PAddCardPresenter newInstance(LocalDataProvider config,
      CreateP2PCardOrder state, GetP2PCardUseCase repository, GetP2PCardBanksUseCase service,
      P2PUpdateCardBankUseCase clock, GetP2PCardLimitUseCase router,
      CreateTempP2PCardOrder source, GetTempP2PCard limits, SaveP2PCard rules,
      CardType args) {
    return new P2PAddCardPresenter(config, state, repository, service, clock, router, source, limits, rules, args);
  }
}
