/*
 * Launch input for PointCardSelectContract; isModal defaults to true.
 */
package jp.co.lorrovia.presentation.scenes.lid

data class PointCardSelectParams(val isModal: Boolean = true, val isRegistered: Boolean)
