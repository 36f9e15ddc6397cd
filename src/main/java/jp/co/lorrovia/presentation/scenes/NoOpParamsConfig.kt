package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

// Parameter block that adds nothing to an analytics event.
internal object NoOpParamsConfig : (ParametersBuilder) -> Unit {
    /**
     * Leaves the builder unchanged; usable wherever a parameters lambda is required.
     */
    override fun invoke(parametersBuilder: ParametersBuilder) = Unit
}
