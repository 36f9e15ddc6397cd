package app.tutorial

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import repository.UnstaffedTutorialTexts as CachedData

/**
 * Each text starts null until assigned; every serialized key matches its property name written in
 * snake case.
 */
class NighttimeTutorialTexts : CachedData {
    @c("nighttime_tutorial1_1")
    @a_2
    override var step1Text1: String? = null

    @c("nighttime_tutorial1_2")
    @a_2
    override var step1Text2: String? = null

    @c("nighttime_tutorial2_1")
    @a_2
    override var step2Text1: String? = null

    @c("nighttime_tutorial2_2")
    @a_2
    override var step2Text2: String? = null

    @c("nighttime_tutorial3_1")
    @a_2
    override var step3Text1: String? = null

    @c("nighttime_tutorial3_2")
    @a_2
    override var step3Text2: String? = null
}
