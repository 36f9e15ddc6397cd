/*
 * Gson-mapped UnstaffedTutorialTexts holding a nighttime tutorial's three steps, each with two
 * text lines. Every property starts null and stays null when its key is absent.
 */
package app.tutorial

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import repository.UnstaffedTutorialTexts

class NighttimeTutorialTexts : UnstaffedTutorialTexts {
    @SerializedName("nighttime_tutorial1_1")
    @Expose
    override var step1Text1: String? = null

    @SerializedName("nighttime_tutorial1_2")
    @Expose
    override var step1Text2: String? = null

    @SerializedName("nighttime_tutorial2_1")
    @Expose
    override var step2Text1: String? = null

    @SerializedName("nighttime_tutorial2_2")
    @Expose
    override var step2Text2: String? = null

    @SerializedName("nighttime_tutorial3_1")
    @Expose
    override var step3Text1: String? = null

    @SerializedName("nighttime_tutorial3_2")
    @Expose
    override var step3Text2: String? = null
}
