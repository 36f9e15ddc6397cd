/*
 * Enumerates topic categories, of which only one is defined.
 */
package topics

enum class TopicCategory {
    TOPIC_LAWSON_ALL
}
