/*
 * Type with two singleton cases, one for no target and one for all targets.
 */
package topics

interface TopicTarget {
    object TopicTargetNone : TopicTarget
    object TopicTargetAll : TopicTarget
}
