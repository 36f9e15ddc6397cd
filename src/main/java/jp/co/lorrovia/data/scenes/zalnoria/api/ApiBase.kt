/*
 * Declares an empty abstract class with no members or behaviour.
 */
package jp.co.lorrovia.data.scenes.zalnoria.api

abstract class ApiBase
