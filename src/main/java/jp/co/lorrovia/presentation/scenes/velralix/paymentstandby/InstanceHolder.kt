/*
 * Declares an empty singleton object that has no members.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

object InstanceHolder
