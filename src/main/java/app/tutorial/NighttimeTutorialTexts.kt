package app.tutorial

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import rg.CachedData

/**
 * Each text starts null until assigned; every serialized key matches its property name written in
 * snake case.
 */
class NighttimeTutorialTexts : CachedData {
    @c("nighttime_tutorial1_1")
    @a_2
    override var nighttimeTutorial1_1: String? = null

    @c("nighttime_tutorial1_2")
    @a_2
    override var nighttimeTutorial1_2: String? = null

    @c("nighttime_tutorial2_1")
    @a_2
    override var nighttimeTutorial2_1: String? = null

    @c("nighttime_tutorial2_2")
    @a_2
    override var nighttimeTutorial2_2: String? = null

    @c("nighttime_tutorial3_1")
    @a_2
    override var nighttimeTutorial3_1: String? = null

    @c("nighttime_tutorial3_2")
    @a_2
    override var nighttimeTutorial3_2: String? = null
}
