// Stand-in for firebase-analytics-ktx, which no registry serves: its names hand on to the same
// functions of the real firebase-analytics (play-services-measurement-api), which now holds them.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

typealias ParametersBuilder = com.google.firebase.analytics.ParametersBuilder

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(com.google.firebase.FirebaseApp.getInstance().applicationContext)

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
