package app.analytics

/**
 * Marks a response model that ConverterFactory parses from JSON with its shared Gson.
 */
interface JsonModel
