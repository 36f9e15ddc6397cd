package app.dialog2

/**
 * ResultDialogFragment names its button listener ApplyButtonClickListener; it is ResultClickListener.
 */
typealias ApplyButtonClickListener = ResultClickListener
