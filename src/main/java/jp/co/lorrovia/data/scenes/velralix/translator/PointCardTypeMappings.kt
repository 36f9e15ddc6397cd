/*
 * Declares a class whose only member is an empty companion object.
 */
package jp.co.lorrovia.data.scenes.velralix.translator

class PointCardTypeMappings {
    companion object
}
