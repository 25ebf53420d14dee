/*
 * Registers the injector for LoanProlongationActivity. The map's provider returns a new factory,
 * and the factory null-checks the activity and returns an injector that holds only the component.
 * That injector's inject sets the activity's analytics, then builds and sets its presenter.
 */
package ge.lb.mobilebank.app;

import java.util.Map;

import javax.inject.Provider;

import app.feature.base.ScreenMembersInjector;
import app.loan.UpdateLoanSkippingUseCase;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.loan_prolongation.LoanProlongationActivity;
import ge.lb.mobilebank.presentation.loan_prolongation.LoanProlongationPresenterFactory;

/**
 * The loan screens' injectors that the other injector files lack, in the shape of Dagger's generated code: the loan
 * payment-skipping offer (LoanProlongationActivity), which the main screen opens.
 */
final class LoanInjectors {

  private LoanInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(LoanProlongationActivity.class, () -> new LoanProlongationSubcomponentFactory(component));
  }

  static final class LoanProlongationSubcomponentFactory implements LoanProlongationSubcomponent.Builder {
    private final DaggerAppComponent component;

    LoanProlongationSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanProlongationSubcomponent create(LoanProlongationActivity arg0) {
      // A null activity throws NullPointerException here. The activity is not stored, because
      // inject receives it again.
      Preconditions.checkNotNull(arg0);
      return new LoanProlongationSubcomponentImpl(component);
    }
  }

  static final class LoanProlongationSubcomponentImpl implements LoanProlongationSubcomponent {
    private final DaggerAppComponent component;

    LoanProlongationSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanProlongationActivity arg0) {
      // The presenter factory is given a Provider lambda for the use case and the runtime data
      // Provider itself. The trailing get() builds one presenter for this activity.
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, LoanProlongationPresenterFactory.create(
          () -> new UpdateLoanSkippingUseCase(component.loanApiProvider.get()), component.runtimeDataProvider).get());
    }
  }
}
