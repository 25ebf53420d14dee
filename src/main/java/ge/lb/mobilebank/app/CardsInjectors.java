/*
 * Registers and builds the Dagger-style injectors for two card-to-card template screens: the
 * templates list and a template's details. addTo puts one provider per activity class into the
 * component's injector map. Each provider builds a factory, and the factory's create builds an
 * Impl that holds only the component. The Impl's inject then reads the activity's bundle, builds
 * fresh use cases from the component's providers, builds the presenter and sets it and the
 * analytics on the screen. The templates list also receives its own fragment injector, which
 * serves the add-card sheet through the shared injectAddCard method.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.belbevo.usecase.AddP2PPanTemplate;
import app.belbevo.usecase.CreateP2PCardOrder;
import app.belbevo.usecase.CreateTempP2PCardOrder;
import app.belbevo.usecase.DeleteP2PPanTemplates;
import app.belbevo.usecase.GetP2PCardBanksUseCase;
import app.belbevo.usecase.GetP2PCardLimitUseCase;
import app.belbevo.usecase.GetP2PCardUseCase;
import app.belbevo.usecase.GetP2PPanTemplates;
import app.belbevo.usecase.GetTempP2PCard;
import app.belbevo.usecase.P2PUpdateCardBankUseCase;
import app.belbevo.usecase.SaveP2PCard;
import app.belbevo.usecase.UpdateP2PPanTemplateUseCase;
import app.feature.base.DialogMembersInjector;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardPresenter;
import ge.lb.mobilebank.presentation.main.addcard.P2PCardArgsReader;
import ge.lb.mobilebank.presentation.main.addcard.TransferArgsFactory;
import ge.lb.mobilebank.presentation.main.addcard.TransferBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateExtras;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PCardListFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateModelFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PSourceCardFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PTargetCardFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.PanTemplateDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.PanTemplateDetailsPresenter;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.PanTemplateDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesCardFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesCardsFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesPresenter;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.PanTemplatesModule;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.PanTemplatesSubcomponent;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of the cards area that the
 * other injector files leave out: the card-to-card PAN templates list (with the add-card sheet it hosts) and a
 * template's details.
 */
final class CardsInjectors {
  /**
   * Only static members are used, so the class is never instantiated.
   */
  private CardsInjectors() {
  }

  /**
   * Map.put replaces any factory already stored under these two activity classes. Each lambda
   * captures the component and returns a new factory every time its provider's get is called.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(P2PPanTemplatesActivity.class, () -> new P2PPanTemplatesActivityFactory(component));
    map.put(P2PPanTemplateDetailsActivity.class, () -> new P2PPanTemplateDetailsActivityFactory(component));
  }

  /**
   * Builds the injector for one templates-list activity.
   */
  static final class P2PPanTemplatesActivityFactory implements P2PPanTemplatesSubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PPanTemplatesActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PPanTemplatesSubcomponent create(P2PPanTemplatesActivity arg0) {
      // A null activity fails here with a NullPointerException. A non-null one is only checked and
      // not kept, because inject receives the activity again.
      Preconditions.checkNotNull(arg0);
      return new P2PPanTemplatesActivityImpl(component);
    }
  }

  static final class P2PPanTemplatesActivityImpl implements P2PPanTemplatesSubcomponent {
    private final DaggerAppComponent component;

    P2PPanTemplatesActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PPanTemplatesActivity arg0) {
      // A new module, bundle and set of use cases are built on every inject, so nothing is shared
      // between two activity instances.
      PanTemplatesModule module = new PanTemplatesModule();
      // Both card factories below read from this one bundle, so it must be taken from the activity
      // before the presenter is built.
      Bundle bundle = P2PPanTemplatesBundleFactory.provideBundle(module, arg0);
      // Each use case gets its own p2PCardApiProvider.get() call. Whether they share an instance
      // depends on that provider.
      P2PPanTemplatesPresenter instance = P2PPanTemplatesPresenterFactory.providePresenter(
          new GetP2PPanTemplates(component.p2PCardApiProvider.get()),
          new DeleteP2PPanTemplates(component.p2PCardApiProvider.get()),
          P2PPanTemplatesCardsFactory.provideCards(module, bundle), P2PPanTemplatesCardFactory.provideCard(module, bundle));
      // The runtime provider is set on the presenter before the presenter is handed to the
      // activity, so the screen gets it already wired.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // This activity's fragment injector has exactly one entry: the add-card fragment. A
      // LinkedHashMap keeps insertion order.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
      fragments.put(P2PAddCardFragment.class, () -> new P2PAddCardFragmentFactory(component));
      // The activity's own Android injector is set last, after its analytics and presenter.
      P2PPanTemplatesActivityMembersInjector.injectAndroidInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(fragments));
    }
  }

  /** The add-card sheet that the templates list opens (a card number for a new template). */
  static final class P2PAddCardFragmentFactory implements PanTemplatesSubcomponent.PanTemplatesSubcomponentBuilder {
    /**
     * The component is the only state and is shared with the parent activity's injector.
     */
    private final DaggerAppComponent component;

    P2PAddCardFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PanTemplatesSubcomponent create(P2PAddCardFragment arg0) {
      // The fragment is only checked and not kept; inject receives it again.
      Preconditions.checkNotNull(arg0);
      return new P2PAddCardFragmentImpl(component);
    }
  }

  static final class P2PAddCardFragmentImpl implements PanTemplatesSubcomponent {
    private final DaggerAppComponent component;

    P2PAddCardFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PAddCardFragment arg0) {
      // Delegates so the fragment is wired the same way as in every other host screen.
      injectAddCard(component, arg0);
    }
  }

  /** The add-card fragment's injection, the same in each screen that shows it (P2P templates, main, card choice). */
  static void injectAddCard(DaggerAppComponent c, P2PAddCardFragment arg0) {
    // One reader serves twice: first to take the bundle from the fragment, then to turn that
    // bundle into the transfer arguments.
    P2PCardArgsReader arguments = new P2PCardArgsReader();
    // The arguments are positional: local data, then eight use cases, each built from a separate
    // p2PCardApiProvider.get(), then the transfer arguments last. Reordering use cases of the same
    // type would break silently.
    P2PAddCardPresenter instance = ge.lb.mobilebank.presentation.main.addcard.TransferPresenterFactory.newInstance(
        c.localDataProvider.get(), new CreateP2PCardOrder(c.p2PCardApiProvider.get()),
        new GetP2PCardUseCase(c.p2PCardApiProvider.get()), new GetP2PCardBanksUseCase(c.p2PCardApiProvider.get()),
        new P2PUpdateCardBankUseCase(c.p2PCardApiProvider.get()), new GetP2PCardLimitUseCase(c.p2PCardApiProvider.get()),
        new CreateTempP2PCardOrder(c.p2PCardApiProvider.get()), new GetTempP2PCard(c.p2PCardApiProvider.get()),
        new SaveP2PCard(c.p2PCardApiProvider.get()),
        TransferArgsFactory.provideArgs(arguments, TransferBundleFactory.provideBundle(arguments, arg0)));
    // As with the activities, the runtime provider is set before the presenter reaches the
    // fragment.
    RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
    // The fragment goes through DialogMembersInjector rather than ScreenMembersInjector, matching
    // how the templates activity is wired above.
    DialogMembersInjector.injectAnalytics(arg0, c.analyticsProvider.get());
    DialogMembersInjector.injectPresenter(arg0, instance);
  }

  /**
   * Builds the injector for one template-details activity.
   */
  static final class P2PPanTemplateDetailsActivityFactory implements P2PPanTemplateDetailsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PPanTemplateDetailsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PPanTemplateDetailsActivitySubcomponent create(P2PPanTemplateDetailsActivity arg0) {
      // A null activity throws here. Otherwise only the component is carried into the Impl.
      Preconditions.checkNotNull(arg0);
      return new P2PPanTemplateDetailsActivityImpl(component);
    }
  }

  /**
   * The presenter's fourth argument is the card the template is made for (the added card, extra "p2p_pan_card",
   * whose id and mask it uses), its sixth the own card passed on to the transfer (extra "p2p_card").
   */
  static final class P2PPanTemplateDetailsActivityImpl implements P2PPanTemplateDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    P2PPanTemplateDetailsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PPanTemplateDetailsActivity arg0) {
      // The extras object is the module for the four bundle readers below. All four read the same
      // bundle taken from the activity.
      P2PPanTemplateExtras extras = new P2PPanTemplateExtras();
      Bundle bundle = PanTemplateDetailsBundleFactory.provideBundle(extras, arg0);
      // Both template use cases take the lookup service and the card API, in that order. The four
      // card values follow from the bundle in a fixed positional order.
      PanTemplateDetailsPresenter instance = PanTemplateDetailsPresenterFactory.providePanTemplateDetailsPresenter(
          new UpdateP2PPanTemplateUseCase(component.lookupServiceProvider.get(), component.p2PCardApiProvider.get()),
          new AddP2PPanTemplate(component.lookupServiceProvider.get(), component.p2PCardApiProvider.get()),
          P2PPanTemplateModelFactory.providePanTemplate(extras, bundle), P2PTargetCardFactory.provideTargetCard(extras, bundle),
          P2PCardListFactory.provideCardList(extras, bundle), P2PSourceCardFactory.provideSourceCard(extras, bundle));
      // The runtime provider is set before the presenter is passed to the screen, which receives
      // analytics and then the presenter.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
}
