/*
 * Concrete subclass of UtilsBase that adds no fields or methods.
 */
package jp.co.lorrovia.utils;

public class UtilsImpl extends UtilsBase {

}
