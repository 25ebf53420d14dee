/*
 * Dagger injector for SplashActivity, created through a nested Builder that is its AndroidInjector
 * factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.splash.SplashActivity;

public interface SplashActivitySubcomponent extends
        AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
