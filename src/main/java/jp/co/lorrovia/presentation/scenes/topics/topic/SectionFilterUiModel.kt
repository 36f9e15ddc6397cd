/*
 * Wraps one optional section name; toString labels it with a different class name.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

internal data class SectionFilterUiModel(
    internal val sectionName: String?
) {
    override fun toString() = "TopicsSectionFilterUiModel(sectionName=" + sectionName + ')'
}
