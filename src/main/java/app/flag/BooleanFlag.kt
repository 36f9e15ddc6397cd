/*
 * Wraps one fixed Boolean as a FlagCondition, and the value cannot change.
 */
package app.flag

import app.condition.FlagCondition

class BooleanFlag(val enabled: Boolean) : FlagCondition
