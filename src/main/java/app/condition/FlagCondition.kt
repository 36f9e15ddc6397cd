package app.condition

/**
 * A condition held as a flag value (see [app.flag.BooleanFlag]).
 */
interface FlagCondition
