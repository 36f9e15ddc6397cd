/*
 * Package-private class with only an empty constructor and no state.
 */
package jp.co.lorrovia.presentation.scenes.calbeza;

class CalbeZaHelper {
    public CalbeZaHelper() {}
}
