package jp.co.lorrovia;

import java.util.HashMap;

/**
 * Fills the tag-to-layout table of {@link DataBinderMapperImpl.LayoutIdLookup} four layouts at a
 * time: the first layout id comes before the map, every other argument pair is id then tag.
 */
final class BindingMapHelper {

  private BindingMapHelper() {
  }

  static void putLayouts(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2,
      int id3, String tag3, int id4, String tag4) {
    map.put(tag1, id1);
    map.put(tag2, id2);
    map.put(tag3, id3);
    map.put(tag4, id4);
  }
}
