/*
 * Abstract base class with no members; UtilsImpl extends it unchanged.
 */
package jp.co.lorrovia.utils;

public abstract class UtilsBase {

}
