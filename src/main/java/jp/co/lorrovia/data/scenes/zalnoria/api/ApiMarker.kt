/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package jp.co.lorrovia.data.scenes.zalnoria.api

interface ApiMarker
