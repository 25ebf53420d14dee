/*
 * Builds a RegistrationPresenter in two steps. newInstance calls the constructor with two flags, a
 * client id string, a FindPersonRequest, a FindPersonUsernameInteractor and a LocalDataProvider,
 * and get then passes the RuntimeDataProvider through RuntimeMembersInjector. Every get pulls a
 * fresh value from each provider and keeps nothing between calls.
 */
package ge.lb.mobilebank.presentation.registration;

import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.interactor.registration.FindPersonUsernameInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenterFactory implements Factory<RegistrationPresenter> {

	/**
	 * Passed to the constructor as fromOutside; the two Boolean providers share a type, so only
	 * their position keeps them apart.
	 */
	private final Provider<Boolean> firstFlag;
	/**
	 * Passed as resetPwd.
	 */
	private final Provider<Boolean> secondFlag;
	/**
	 * Passed as appClientId.
	 */
	private final Provider<String> name;
	private final Provider<FindPersonRequest> request;
	private final Provider<FindPersonUsernameInteractor> service;
	private final Provider<LocalDataProvider> repository;
	/**
	 * Not a constructor argument; its value is injected into the built presenter afterwards.
	 */
	private final Provider<RuntimeDataProvider> memberInjector;


	public RegistrationPresenterFactory(Provider<Boolean> firstFlag, Provider<Boolean> secondFlag, Provider<String> name,
	                                    Provider<FindPersonRequest> request, Provider<FindPersonUsernameInteractor> service,
	                                    Provider<LocalDataProvider> repository,
	                                    Provider<RuntimeDataProvider> memberInjector) {
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.name = name;
		this.request = request;
		this.service = service;
		this.repository = repository;
		this.memberInjector = memberInjector;
	}

	@Override
	public RegistrationPresenter get() {
		// Both Boolean values are unboxed here, so a null from firstFlag or secondFlag throws a
		// NullPointerException before the presenter is created.
		RegistrationPresenter instance = newInstance(firstFlag.get(), secondFlag.get(), name.get(),
				request.get(), service.get(), repository.get());

		// the runtime data provider is set after construction
		RuntimeMembersInjector.injectRuntimeProvider(instance, memberInjector.get());

		return instance;
	}

	public static RegistrationPresenterFactory create(Provider<Boolean> firstFlag, Provider<Boolean> secondFlag,
	                                                  Provider<String> name, Provider<FindPersonRequest> request,
	                                                  Provider<FindPersonUsernameInteractor> service,
	                                                  Provider<LocalDataProvider> repository,
	                                                  Provider<RuntimeDataProvider> memberInjector) {
		return new RegistrationPresenterFactory(firstFlag, secondFlag, name, request, service, repository, memberInjector);
	}

	/**
	 * Returns a presenter without the runtime provider; code that calls this directly must inject
	 * that member itself.
	 */
	public static RegistrationPresenter newInstance(boolean fromOutside, boolean resetPwd, String appClientId,
	                                                FindPersonRequest findPersonRequest, FindPersonUsernameInteractor findPersonUsernameInteractor,
	                                                LocalDataProvider repository) {
		return new RegistrationPresenter(fromOutside, resetPwd, appClientId, findPersonRequest, findPersonUsernameInteractor, repository);
	}
}
