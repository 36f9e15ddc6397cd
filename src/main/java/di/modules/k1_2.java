package di.modules;

import android.content.Context;

import androidx.room.Room;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Cache module: the Room database.
 */
public final class k1_2 {

  /**
   * File name of the database. The tree does not keep the original name.
   */
  public static final String DATABASE_NAME = "lax_database";

  public k1_2() {}

  public LaxDatabase a(Context context) {
    return Room.databaseBuilder(context, LaxDatabase.class, DATABASE_NAME).build();
  }
}
