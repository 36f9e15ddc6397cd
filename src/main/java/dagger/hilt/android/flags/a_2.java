package dagger.hilt.android.flags;

import android.content.Context;

import java.util.Set;

/**
 * Whether a fragment's getContext() keeps returning its wrapper after detach. The application
 * component supplies the flag through b_2; with no value the fix is disabled, as in Hilt.
 */
public final class a_2 {

  private a_2() {}

  public static boolean a(Context context) {
    Object app = context == null ? null : context.getApplicationContext();
    Object component = app instanceof b5.d_2 ? ((b5.d_2) app).p() : null;
    if (!(component instanceof b_2)) {
      return true;
    }
    Set<Boolean> flags = ((b_2) component).a();
    dagger.hilt.internal.Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    return flags.isEmpty() || flags.iterator().next();
  }

  /**
   * Implemented by the application component: the values bound for the flag (zero or one).
   */
  public interface b_2 {
    Set<Boolean> a();
  }
}
