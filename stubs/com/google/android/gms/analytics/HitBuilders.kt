// Stand-in for the hit builders of Google Analytics for Android v4 (play-services-analytics, not
// served here): each builder collects the measurement parameters of one hit ("&t" hit type,
// "&ec"/"&ea"/"&el"/"&ev" event fields, "&cd<n>" custom dimensions).
package com.google.android.gms.analytics

class HitBuilders {

    open class HitBuilder<T : HitBuilder<T>> internal constructor(hitType: String) {
        private val params = LinkedHashMap<String, String?>().apply { put("&t", hitType) }

        @Suppress("UNCHECKED_CAST")
        fun set(name: String, value: String?): T {
            params[name] = value
            return this as T
        }

        fun setCustomDimension(index: Int, dimension: String?): T = set("&cd$index", dimension)

        fun build(): Map<String, String?> = LinkedHashMap(params)
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>("screenview")

    class EventBuilder : HitBuilder<EventBuilder>("event") {
        fun setCategory(category: String?): EventBuilder = set("&ec", category)
        fun setAction(action: String?): EventBuilder = set("&ea", action)
        fun setLabel(label: String?): EventBuilder = set("&el", label)
        fun setValue(value: Long): EventBuilder = set("&ev", value.toString())
    }
}
