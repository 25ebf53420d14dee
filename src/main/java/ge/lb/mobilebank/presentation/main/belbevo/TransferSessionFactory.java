/*
 * Builds BelbeVoPresenter instances for Dagger from a GetBelbeVoUseCase, a P2PCardFavoriteUseCase,
 * a BlockP2PCard, a DeleteP2PCard and a GpayCardTokenFilter, then attaches a RuntimeDataProvider
 * through RuntimeMembersInjector. get() is the full path, and each call produces a new presenter.
 * create() wraps the constructor, and newInstance covers only the construction step.
 */
package ge.lb.mobilebank.presentation.main.belbevo;

import dagger.internal.Factory;

import javax.inject.Provider;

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
public final class TransferSessionFactory implements Factory<BelbeVoPresenter> {
  /**
   * Fields are consumed by position in get(); the type, not the field name, tells what each
   * provider supplies.
   */
  private final Provider<GetBelbeVoUseCase> session;

  private final Provider<P2PCardFavoriteUseCase> account;

  private final Provider<BlockP2PCard> limits;

  private final Provider<DeleteP2PCard> rules;

  private final Provider<GpayCardTokenFilter> clock;

  private final Provider<RuntimeDataProvider> events;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public TransferSessionFactory(Provider<GetBelbeVoUseCase> session,
      Provider<P2PCardFavoriteUseCase> account, Provider<BlockP2PCard> limits,
      Provider<DeleteP2PCard> rules, Provider<GpayCardTokenFilter> clock,
      Provider<RuntimeDataProvider> events) {
    this.session = session;
    this.account = account;
    this.limits = limits;
    this.rules = rules;
    this.clock = clock;
    this.events = events;
  }

  @Override
  public BelbeVoPresenter get() {
    // Providers are called left to right. If one throws, the rest are skipped and no presenter is
    // built.
    BelbeVoPresenter instance = newInstance(session.get(), account.get(), limits.get(), rules.get(), clock.get());
    // Called only after construction succeeds, so the runtime provider is absent while the
    // presenter's constructor runs.
    RuntimeMembersInjector.injectRuntimeProvider(instance, events.get());
    return instance;
  }

  public static TransferSessionFactory create(Provider<GetBelbeVoUseCase> session,
      Provider<P2PCardFavoriteUseCase> account, Provider<BlockP2PCard> limits,
      Provider<DeleteP2PCard> rules, Provider<GpayCardTokenFilter> clock,
      Provider<RuntimeDataProvider> events) {
    return new TransferSessionFactory(session, account, limits, rules, clock, events);
  }

  /**
   * Builds the presenter without RuntimeMembersInjector, so a presenter made only through this
   * method has no runtime provider set.
   */
  public static BelbeVoPresenter newInstance(GetBelbeVoUseCase session,
      P2PCardFavoriteUseCase account, BlockP2PCard limits, DeleteP2PCard rules,
      GpayCardTokenFilter clock) {
    return new BelbeVoPresenter(session, account, limits, rules, clock);
  }
}
