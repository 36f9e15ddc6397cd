/*
 * Groups resource id constants under nested holder classes, one per resource kind; only Styleable
 * carries data, as int arrays of attribute ids. Each array is a public static final field, so the
 * reference is fixed but its elements can still be written, and every reader shares the same
 * instance. Within each array the ids run in ascending numeric order.
 */
package app.resources;

/** Lists resource IDs used by main app. */
public final class AppResourceIds {

  /**
   * This and every other holder except Styleable declares no members, so code naming a constant in
   * them will not compile until one is added.
   */
  public static final class Attr {
  }

  public static final class Bool {
  }

  public static final class Color2 {
  }

  public static final class Dimen {
  }

  public static final class Drawable2 {
  }

  public static final class Id {
  }

  /**
   * Being named Integer, this nested class shadows java.lang.Integer inside AppResourceIds, so
   * code there needing the boxed type must write java.lang.Integer.
   */
  public static final class Integer {
  }

  public static final class Layout {
  }

  public static final class Menu2 {
  }

  public static final class Plurals {
  }

  public static final class StringRes2 {
  }

  public static final class Style {
  }

  public static final class Transition {
  }

  public static final class Xml2 {
  }

  /** Attribute id arrays of the styleables. */
  public static final class Styleable {
    /**
     * Eight ids, 16842964 first and 2130969646 last; a new id must be inserted by value, which
     * shifts the position of every later entry.
     */
    public static final int[] attrGroup01 = {16842964, 16843919, 16844096, 2130969002, 2130969030, 2130969300, 2130969301, 2130969646};
    public static final int[] attrGroup02 = {2130969274, 2130969275};
    public static final int[] attrGroup03 = {2130968699, 2130968710, 2130968712, 2130969128, 2130969376, 2130969443, 2130969831};
    public static final int[] attrGroup04 = {2130969170};
    /**
     * Ends with 2130969589 and 2130969592, the whole of attrGroup25, a pair also found in
     * attrGroup07, 18, 22, 34 and 40; changing either id means updating each of those arrays.
     */
    public static final int[] attrGroup05 = {16843039, 16843840, 2130968708, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130969106, 2130969458, 2130969460, 2130969461, 2130969464, 2130969589, 2130969592};
    public static final int[] attrGroup06 = {16843071, 16843072, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778, 2130968899, 2130968900, 2130968902, 2130968903, 2130968905};
    /**
     * Holds 42 ids and shares 2130969548, 2130969589 and 2130969592 with attrGroup18 and
     * attrGroup22.
     */
    public static final int[] attrGroup07 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968799, 2130968800, 2130968803, 2130968804, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968821, 2130968822, 2130968823, 2130968825, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969017, 2130969119, 2130969131, 2130969136, 2130969548, 2130969589, 2130969592, 2130969600, 2130969736, 2130969745};
    public static final int[] attrGroup08 = {2130968798, 2130968817, 2130968818, 2130968819, 2130969586, 2130969607, 2130969609};
    public static final int[] attrGroup09 = {2130968842, 2130968845};
    public static final int[] attrGroup10 = {2130968843, 2130969368, 2130969587};
    public static final int[] attrGroup11 = {2130969212, 2130969213};
    public static final int[] attrGroup12 = {2130968717, 2130968718};
    /**
     * A one-element array holding the first id of attrGroup12; the two are separate objects, so
     * writing to one leaves the other unchanged.
     */
    public static final int[] attrGroup13 = {2130968717};
    public static final int[] attrGroup14 = {2130969184, 2130969305};
    public static final int[] attrGroup15 = {16843017, 16843264, 2130969101};
    public static final int[] attrGroup16 = {2130968701, 2130968702, 2130968703, 2130968704};
    public static final int[] attrGroup17 = {16843296};
    public static final int[] attrGroup18 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968708, 2130968709, 2130968915, 2130969002, 2130969130, 2130969132, 2130969133, 2130969134, 2130969137, 2130969138, 2130969548, 2130969589, 2130969592, 2130969648, 2130969649};
    public static final int[] attrGroup19 = {2130968797, 2130969586, 2130969609};
    public static final int[] attrGroup20 = {16843277, 2130968942, 2130968943, 2130968944, 2130968945, 2130969441, 2130969531, 2130969865, 2130969866, 2130969867};
    public static final int[] attrGroup21 = {16843191, 16843192, 16843193, 16843194, 2130969168, 2130969177, 2130969178, 2130969185, 2130969186, 2130969190};
    public static final int[] attrGroup22 = {16843237, 2130968775, 2130968799, 2130968801, 2130968802, 2130968803, 2130969548, 2130969589, 2130969592, 2130969642, 2130969648, 2130969649};
    /**
     * This and attrGroup24 hold the same two ids yet are distinct arrays: Arrays.equals on them
     * returns true while == returns false.
     */
    public static final int[] attrGroup23 = {2130968763, 2130969827};
    public static final int[] attrGroup24 = {2130968763, 2130969827};
    public static final int[] attrGroup25 = {2130969589, 2130969592};
    public static final int[] attrGroup26 = {16843958, 16844159, 2130969303};
    /**
     * Shares its last two ids with attrGroup26 and differs only in the first, 16842804 against
     * 16843958, which keeps both sorted.
     */
    public static final int[] attrGroup27 = {16842804, 16844159, 2130969303};
    public static final int[] attrGroup28 = {2130968844, 2130969193};
    public static final int[] attrGroup29 = {2130969434, 2130969653, 2130969771};
    public static final int[] attrGroup30 = {2130968708, 2130969002, 2130969167, 2130969172, 2130969173, 2130969176, 2130969188, 2130969189, 2130969190, 2130969198, 2130969385};
    /**
     * Its single id, 2130969368, is also the middle entry of attrGroup10.
     */
    public static final int[] attrGroup31 = {2130969368};
    public static final int[] attrGroup32 = {2130968724};
    public static final int[] attrGroup33 = {2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920};
    public static final int[] attrGroup34 = {2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130969589, 2130969592, 2130969648, 2130969649};
    public static final int[] attrGroup35 = {16843039, 2130968658, 2130968682, 2130968705, 2130968708, 2130968709, 2130969002, 2130969374};
    /**
     * Its single id, 2130969827, is also the last entry of attrGroup23 and attrGroup24.
     */
    public static final int[] attrGroup36 = {2130969827};
    /**
     * Ids run consecutively from 2130969674 to 2130969700 except that 2130969697 is absent, giving
     * 26 entries; past the gap, position and offset from the first id diverge, as 2130969698 sits
     * at index 23 while its offset is 24.
     */
    public static final int[] attrGroup37 = {2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969698, 2130969699, 2130969700};
    public static final int[] attrGroup38 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969084, 2130969093, 2130969706, 2130969740};
    public static final int[] attrGroup39 = {2130969738};
    /**
     * Holds 65 ids, the most of any array here, ending with 2130969657 to 2130969659 after the
     * shared 2130969589 and 2130969592 pair.
     */
    public static final int[] attrGroup40 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969031, 2130969114, 2130969115, 2130969116, 2130969117, 2130969122, 2130969123, 2130969124, 2130969125, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969486, 2130969487, 2130969488, 2130969511, 2130969512, 2130969513, 2130969589, 2130969592, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969657, 2130969658, 2130969659};
    /**
     * Starts with 16842804, as attrGroup07 and attrGroup27 do, followed by two adjacent ids.
     */
    public static final int[] attrGroup41 = {16842804, 2130969015, 2130969016};
  }

  /**
   * Empty like the other holders; a constant added here is a compile-time constant only if
   * declared static final with a constant initializer.
   */
  public static final class Raw {
  }

}
