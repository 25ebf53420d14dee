package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import core.app.base.data.runtime.provider.RuntimeProvider;
import core.app.base.domain.feature.payment.UtilityFormatter;
import core.app.base.domain.feature.payment.UtilityInteractor;
import core.app.base.domain.feature.payment.UtilityNavigator;
import core.app.base.domain.feature.payment.UtilitySender;
import core.app.base.domain.feature.payment.UtilityService;
import core.app.base.domain.feature.payment.UtilityTracker;
import core.app.base.domain.feature.payment.UtilityValidator;
import core.app.base.domain.feature.template.TemplateConverter;
import core.app.base.domain.feature.template.TemplateMapper;
import core.app.base.presentation.presenter.PresenterMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Builds UtilityTemplatesPresenter from thirteen dependencies, then sets the base presenter's
 * RuntimeProvider as a separate step.
 */
public final class UtilityTemplatesPresenterFactory implements Factory<UtilityTemplatesPresenter> {

    private final javax.inject.Provider<UtilityService> service;

    private final javax.inject.Provider<UtilityInteractor> interactor;

    private final javax.inject.Provider<UtilityValidator> validator;

    private final javax.inject.Provider<AccountModel> account;

    private final javax.inject.Provider<UtilityFormatter> formatter;

    /**
     * isFirstStep, isEditable and isRetryEnabled share the type Boolean, so only their position
     * tells them apart; swapping two arguments still compiles.
     */
    private final javax.inject.Provider<Boolean> isFirstStep;

    private final javax.inject.Provider<Boolean> isEditable;

    private final javax.inject.Provider<Boolean> isRetryEnabled;

    private final javax.inject.Provider<TemplateConverter> converter;

    private final javax.inject.Provider<TemplateMapper> mapper;

    private final javax.inject.Provider<UtilitySender> sender;

    private final javax.inject.Provider<UtilityTracker> tracker;

    private final javax.inject.Provider<UtilityNavigator> navigator;

    /**
     * Named view, but it is a RuntimeProvider used only for member injection, not a constructor
     * argument.
     */
    private final javax.inject.Provider<RuntimeProvider> view;

    public UtilityTemplatesPresenterFactory(
            javax.inject.Provider<UtilityService> service,
            javax.inject.Provider<UtilityInteractor> interactor,
            javax.inject.Provider<UtilityValidator> validator,
            javax.inject.Provider<AccountModel> account,
            javax.inject.Provider<UtilityFormatter> formatter,
            javax.inject.Provider<Boolean> isFirstStep,
            javax.inject.Provider<Boolean> isEditable,
            javax.inject.Provider<Boolean> isRetryEnabled,
            javax.inject.Provider<TemplateConverter> converter,
            javax.inject.Provider<TemplateMapper> mapper,
            javax.inject.Provider<UtilitySender> sender,
            javax.inject.Provider<UtilityTracker> tracker,
            javax.inject.Provider<UtilityNavigator> navigator,
            javax.inject.Provider<RuntimeProvider> view) {
        this.service = service;
        this.interactor = interactor;
        this.validator = validator;
        this.account = account;
        this.formatter = formatter;
        this.isFirstStep = isFirstStep;
        this.isEditable = isEditable;
        this.isRetryEnabled = isRetryEnabled;
        this.converter = converter;
        this.mapper = mapper;
        this.sender = sender;
        this.tracker = tracker;
        this.navigator = navigator;
        this.view = view;
    }

    /**
     * Argument order matches the constructor; reordering the three Boolean providers would compile
     * and silently mix up the flags.
     */
    public static UtilityTemplatesPresenterFactory create(
            javax.inject.Provider<UtilityService> service,
            javax.inject.Provider<UtilityInteractor> interactor,
            javax.inject.Provider<UtilityValidator> validator,
            javax.inject.Provider<AccountModel> account,
            javax.inject.Provider<UtilityFormatter> formatter,
            javax.inject.Provider<Boolean> isFirstStep,
            javax.inject.Provider<Boolean> isEditable,
            javax.inject.Provider<Boolean> isRetryEnabled,
            javax.inject.Provider<TemplateConverter> converter,
            javax.inject.Provider<TemplateMapper> mapper,
            javax.inject.Provider<UtilitySender> sender,
            javax.inject.Provider<UtilityTracker> tracker,
            javax.inject.Provider<UtilityNavigator> navigator,
            javax.inject.Provider<RuntimeProvider> view) {
        return new UtilityTemplatesPresenterFactory(
                service,
                interactor,
                validator,
                account,
                formatter,
                isFirstStep,
                isEditable,
                isRetryEnabled,
                converter,
                mapper,
                sender,
                tracker,
                navigator,
                view);
    }

    /**
     * The boolean parameters are primitives, so a null Boolean from a provider throws
     * NullPointerException when it is unboxed in get().
     */
    public static UtilityTemplatesPresenter providePresenter(
            UtilityService service,
            UtilityInteractor interactor,
            UtilityValidator validator,
            AccountModel account,
            UtilityFormatter formatter,
            boolean isFirstStep,
            boolean isEditable,
            boolean isRetryEnabled,
            TemplateConverter converter,
            TemplateMapper mapper,
            UtilitySender sender,
            UtilityTracker tracker,
            UtilityNavigator navigator) {
        // Order must match the UtilityTemplatesPresenter constructor exactly, especially the three
        // adjacent booleans.
        return new UtilityTemplatesPresenter(
                service,
                interactor,
                validator,
                account,
                formatter,
                isFirstStep,
                isEditable,
                isRetryEnabled,
                converter,
                mapper,
                sender,
                tracker,
                navigator);
    }

    @Override
    public UtilityTemplatesPresenter get() {
        // The providers are resolved in argument order, and each one is resolved only once per
        // get() call.
        UtilityTemplatesPresenter instance =
                providePresenter(
                        service.get(),
                        interactor.get(),
                        validator.get(),
                        account.get(),
                        formatter.get(),
                        isFirstStep.get(),
                        isEditable.get(),
                        isRetryEnabled.get(),
                        converter.get(),
                        mapper.get(),
                        sender.get(),
                        tracker.get(),
                        navigator.get());
        // inject the base presenter's members
        PresenterMembersInjector.injectRuntimeProvider(instance, view.get());
        // Returned after the RuntimeProvider is set; the constructor ran without it and must not
        // depend on it.
        return instance;
    }
}
