/*
 * Groups resource identifier holders in nested classes, one per resource kind. All of them are
 * empty except StyleableIds, which holds three attribute-id arrays.
 */
package jp.co.lorrovia;

/**
 * Resource identifiers of the application module.
 */
public final class ResourceIds {
    public final static class AnimRes {}
    public final static class AnimatorRes {}
    public final static class ArrayRes {}
    public final static class AttrRes {}
    public final static class BoolRes {}
    public final static class ColorRes2 {}
    public final static class DimenRes2 {}
    public final static class DrawableRes2 {}
    public final static class FontRes {}
    public final static class IdRes2 {}
    public final static class IntegerRes {}
    public final static class InterpolatorRes {}
    public final static class LayoutRes {}
    public final static class MenuRes2 {}
    public final static class MipmapRes {}
    public final static class NavigationRes {}
    public final static class PluralsRes {}
    public final static class RawRes {}
    public final static class StringRes2 {}
    public final static class StyleRes {}
    /**
     * In each array, an attribute's index is the position used to read that attribute's value from
     * attributes obtained with the array.
     */
    public final static class StyleableIds {
        /**
         * Holds six literal ids, whose order fixes each attribute's index from 0 to 5.
         */
        public static final int[] bannerAttrs = {2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293};
        public static final int[] platformAttrs = {16843087};
        /**
         * Unlike the two literal arrays, this entry is read from the R class of the
         * jp.co.lorrovia.android package when this class initializes.
         */
        public static final int[] ratioAttrs = {jp.co.lorrovia.android.R.attr.viewfinderCornerRadius};
    }
    public final static class XmlRes {}
}
