/*
 * Abstract base that adds no members to UrlHandlerFactory.
 */
package app.util

abstract class BaseApiClient : UrlHandlerFactory
