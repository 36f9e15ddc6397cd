/*
 * Function object that finishes the fragment's host activity, ignoring the Unit value it is called
 * with.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

/**
 * Finishes the activity hosting the fragment.
 */
internal class ActivityFinisher(
    private val fragment: TermsRevisionFragment
) : (Unit) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        fragment.requireActivity().finish()
    }
}
