package app.dialog4

/**
 * The dialog builder with the UI kit header (icon and title) and a data-binding content.
 */
typealias LdiDialogBuilder = CustomDialogBuilder
