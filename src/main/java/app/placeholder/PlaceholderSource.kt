package app.placeholder

/** What DefaultHandler implements; it names no members. */
interface PlaceholderSource
