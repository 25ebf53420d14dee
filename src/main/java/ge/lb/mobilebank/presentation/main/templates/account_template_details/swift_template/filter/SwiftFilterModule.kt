package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter

import android.os.Bundle
import dagger.Module
import dagger.Provides

/**
 * Reads SwiftFilterActivity's extras; start(caller, filterType, requestCode) must write this key.
 */
@Module
class SwiftFilterModule {

    @Provides
    fun provideAccountTemplate(bundle: Bundle): String? = bundle.getString("filter_type")

    @Provides
    fun provideBundle(swiftFilterActivity: SwiftFilterActivity): Bundle = swiftFilterActivity.intent.extras ?: Bundle()
}
