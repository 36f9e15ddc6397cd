package jp.co.evtevan.jetpack.ui;

/**
 * Resource id holder. Only StyleableAttrs has entries; the other nested classes are empty.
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
   * Each array is sorted ascending. Values from obtainStyledAttributes are read by position, so
   * inserting or reordering entries shifts every later index.
   */
  public static final class StyleableAttrs {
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
     * C, D and E hold the same ids but are separate arrays, so editing one leaves the others
     * unchanged.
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
     * Largest set here: six entries, read at indices 0 to 5.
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
  }

  public static final class XmlRes {
  }
}
