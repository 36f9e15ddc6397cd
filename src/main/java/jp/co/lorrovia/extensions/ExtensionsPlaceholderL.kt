package jp.co.lorrovia.extensions

/**
 * 空ファイル。
 */
class ExtensionsPlaceholderL
