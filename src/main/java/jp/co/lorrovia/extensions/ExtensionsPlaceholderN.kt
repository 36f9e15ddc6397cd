package jp.co.lorrovia.extensions

/**
 * 空ファイルだじょん❤️
 */
class ExtensionsPlaceholderN
