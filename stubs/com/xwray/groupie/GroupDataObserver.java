// Stand-in for Groupie (com.xwray.groupie): told when the items of a group change.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface GroupDataObserver {
    void onChanged(@NonNull Group group);
}
