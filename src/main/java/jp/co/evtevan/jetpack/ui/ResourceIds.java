/*
 * Groups resource-id containers by resource kind. Every nested class except StyleableAttrs is
 * empty. StyleableAttrs holds int arrays of attribute ids in two forms: letter-named arrays with
 * literal values, and name-based fields that point at R.styleable arrays. Nothing here computes
 * anything; the values are fixed when the class is loaded.
 */
package jp.co.evtevan.jetpack.ui;

/**
 * Final, with static nested classes only, so it acts as a namespace and is never meant to be
 * subclassed.
 */
public final class ResourceIds {
  public static final class AnimRes {
  }

  public static final class AnimatorRes {
  }

  public static final class AttrRes {
  }

  public static final class BoolRes {
  }

  public static final class ColorRes {
  }

  public static final class DimenRes {
  }

  public static final class DrawableRes {
  }

  public static final class FontRes {
  }

  public static final class IdRes {
  }

  public static final class IntegerRes {
  }

  public static final class InterpolatorRes {
  }

  public static final class LayoutRes {
  }

  public static final class PluralsRes {
  }

  public static final class StringRes {
  }

  public static final class StyleRes {
  }

  /**
   * The letter arrays are built here from literal values. The named fields are plain assignments
   * of R's array references, so each one is the same array object as its R counterpart, and
   * writing into either one changes both.
   */
  public static final class StyleableAttrs {
    /**
     * Order matters: an index into a styled-attributes result refers to a position in this array,
     * so reordering entries shifts every index used with it.
     */
    public static final int[] styleableAttrsA = new int[] {
      16842766,
      2130969279,
      2130969630
    };

    public static final int[] styleableAttrsB = new int[] {
      16842766,
      16843087,
      2130969277
    };

    public static final int[] styleableAttrsC = new int[] {
      16842766,
      2130969630
    };

    /**
     * C, D and E have equal contents but are three separate array objects, so changing one leaves
     * the others untouched.
     */
    public static final int[] styleableAttrsD = new int[] {
      16842766,
      2130969630
    };

    public static final int[] styleableAttrsE = new int[] {
      16842766,
      2130969630
    };

    public static final int[] styleableAttrsF = new int[] {
      16842766,
      16843087,
      2130969630
    };

    public static final int[] styleableAttrsG = new int[] {
      16842766,
      16843087,
      2130969277
    };

    public static final int[] styleableAttrsH = new int[] {
      16843087,
      2130969283
    };

    public static final int[] styleableAttrsI = new int[] {
      2130969280,
      2130969281,
      2130969284
    };

    public static final int[] styleableAttrsJ = new int[] {
      2130969285
    };

    public static final int[] styleableAttrsK = new int[] {
      2130969286
    };

    public static final int[] styleableAttrsL = new int[] {
      2130969287
    };

    public static final int[] styleableAttrsM = new int[] {
      16843087,
      16843088
    };

    public static final int[] styleableAttrsN = new int[] {
      2130969298
    };

    public static final int[] styleableAttrsO = new int[] {
      2130969297
    };

    /**
     * P is the longest array with six entries, so indices used with it run from 0 to 5.
     */
    public static final int[] styleableAttrsP = new int[] {
      16842766,
      16843088,
      16843296,
      2130969278,
      2130969282,
      2130969296
    };

    public static final int[] styleableAttrsQ = new int[] {
      16843014,
      2130969294,
      2130969295
    };

    /*
     * The arrays the widgets read, by name. They hold the same attributes, in the same positions,
     * as the numbered arrays above (A, B/G, C, D, F, H, I, J, K, L, N, O, Q, P, M), with the ids
     * this build's R gives them (res/values/attrs_evtevan.xml).
     */
    public static final int[] ldiBigCircleIcon = jp.co.lorrovia.android.R.styleable.ldiBigCircleIcon;
    /**
     * Each reference must match R's field name exactly, including the mixed ldi/LDI casing, or the
     * class fails to compile.
     */
    public static final int[] LDIBigCirclePoint = jp.co.lorrovia.android.R.styleable.LDIBigCirclePoint;
    public static final int[] ldiCirclePoint = jp.co.lorrovia.android.R.styleable.ldiCirclePoint;
    public static final int[] ldiButtonCircle = jp.co.lorrovia.android.R.styleable.ldiButtonCircle;
    public static final int[] ldiButtonCircleImage40 = jp.co.lorrovia.android.R.styleable.ldiButtonCircleImage40;
    public static final int[] ldiButtonFooterIconOutlinedAlignment = jp.co.lorrovia.android.R.styleable.ldiButtonFooterIconOutlinedAlignment;
    public static final int[] ldiLabelStockPoint = jp.co.lorrovia.android.R.styleable.ldiLabelStockPoint;
    public static final int[] LDIQuantity = jp.co.lorrovia.android.R.styleable.LDIQuantity;
    public static final int[] ldiRectangleM = jp.co.lorrovia.android.R.styleable.ldiRectangleM;
    public static final int[] ldiRoundedL = jp.co.lorrovia.android.R.styleable.ldiRoundedL;
    public static final int[] ldiRoundedM = jp.co.lorrovia.android.R.styleable.ldiRoundedM;
    public static final int[] LDIStatus = jp.co.lorrovia.android.R.styleable.LDIStatus;
    public static final int[] LDIStatusL = jp.co.lorrovia.android.R.styleable.LDIStatusL;
    public static final int[] ldiToggleImageButton = jp.co.lorrovia.android.R.styleable.ldiToggleImageButton;
    public static final int[] ldiTextField = jp.co.lorrovia.android.R.styleable.ldiTextField;
    public static final int[] ldiSearchView = jp.co.lorrovia.android.R.styleable.ldiSearchView;
  }

  /**
   * Empty like the other resource-kind containers; only StyleableAttrs has members.
   */
  public static final class XmlRes {
  }
}
