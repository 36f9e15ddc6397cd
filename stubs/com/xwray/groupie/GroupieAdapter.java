// Stand-in for Groupie (com.xwray.groupie): a GroupAdapter over plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
