/*
 * Reads the launch extras of SwiftTransferActivity and the template parcelled under
 * "template_key", so injection yields null when start was called without a template.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import android.os.Bundle
import dagger.Module
import dagger.Provides
import ge.lb.mobilebank.data.models.business.TemplateModel

@Module
class SwiftTransferModule {
    @Provides
    fun provideAccountTemplate(bundle: Bundle): TemplateModel? {
        return bundle.getParcelable("template_key")
    }

    @Provides
    fun provideBundle(swiftTransferActivity: SwiftTransferActivity): Bundle {
        return swiftTransferActivity.intent.extras!!
    }
}
