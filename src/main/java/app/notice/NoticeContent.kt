/*
 * Supplies the six nullable tutorial texts, two per step across three steps, through the
 * UnstaffedTutorialTexts interface.
 */
package app.notice

import repository.UnstaffedTutorialTexts

class NoticeContent(
    override val step1Text1: String?,
    override val step1Text2: String?,
    override val step2Text1: String?,
    override val step2Text2: String?,
    override val step3Text1: String?,
    override val step3Text2: String?) : UnstaffedTutorialTexts
