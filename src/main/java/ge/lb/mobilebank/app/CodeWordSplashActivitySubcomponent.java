/*
 * Dagger injector type for CodeWordSplashActivity, whose nested Builder is the AndroidInjector
 * factory that yields injectors for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.code_word.splash.CodeWordSplashActivity;

public interface CodeWordSplashActivitySubcomponent extends
        AndroidInjector<CodeWordSplashActivity> {
    interface Builder extends AndroidInjector.Factory<CodeWordSplashActivity> {
    }
}
