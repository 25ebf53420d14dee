package ge.lb.mobilebank.presentation.main.belbevo;

import e.b.c_2;

import h.a.a;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GpayCardTokenFilter;
import app.belbevo.usecase.BlockP2PCard;
import app.belbevo.usecase.DeleteP2PCard;
import app.belbevo.usecase.GetBelbeVoUseCase;
import app.belbevo.usecase.P2PCardFavoriteUseCase;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds a BelbeVoPresenter from five inputs, then sets its runtime provider from a sixth
 * provider that the constructor never sees.
 */
public final class TransferSessionFactory implements c_2<BelbeVoPresenter> {
  private final a<GetBelbeVoUseCase> session;

  private final a<P2PCardFavoriteUseCase> account;

  private final a<BlockP2PCard> limits;

  private final a<DeleteP2PCard> rules;

  private final a<GpayCardTokenFilter> clock;

  private final a<RuntimeDataProvider> events;

  public TransferSessionFactory(a<GetBelbeVoUseCase> session,
      a<P2PCardFavoriteUseCase> account, a<BlockP2PCard> limits,
      a<DeleteP2PCard> rules, a<GpayCardTokenFilter> clock,
      a<RuntimeDataProvider> events) {
    this.session = session;
    this.account = account;
    this.limits = limits;
    this.rules = rules;
    this.clock = clock;
    this.events = events;
  }

  /**
   * Every call resolves all providers again and returns a new presenter, with no caching.
   */
  @Override
  public BelbeVoPresenter get() {
    BelbeVoPresenter instance = newInstance(session.get(), account.get(), limits.get(), rules.get(), clock.get());
    // Member injection runs after the constructor returns, so the presenter's constructor cannot
    // rely on the runtime provider being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, events.get());
    return instance;
  }

  public static TransferSessionFactory create(a<GetBelbeVoUseCase> session,
      a<P2PCardFavoriteUseCase> account, a<BlockP2PCard> limits,
      a<DeleteP2PCard> rules, a<GpayCardTokenFilter> clock,
      a<RuntimeDataProvider> events) {
    return new TransferSessionFactory(session, account, limits, rules, clock, events);
  }

  /**
   * Builds the presenter without setting the runtime provider; callers that skip get() must inject
   * it themselves.
   */
  public static BelbeVoPresenter newInstance(GetBelbeVoUseCase session,
      P2PCardFavoriteUseCase account, BlockP2PCard limits, DeleteP2PCard rules,
      GpayCardTokenFilter clock) {
    return new BelbeVoPresenter(session, account, limits, rules, clock);
  }
}
