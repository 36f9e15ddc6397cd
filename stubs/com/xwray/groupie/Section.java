// Stand-in for Groupie (com.xwray.groupie): a group with an optional header, footer and
// placeholder (shown while the section has no children) around a list of child groups.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private final List<Group> children = new ArrayList<>();
    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    @Nullable
    private Group placeholder;
    private boolean hideWhenEmpty = false;

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        if (header != null) {
            setHeader(header);
        }
        addAll(children);
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        // Each change here tells observers that the whole section changed, which the adapter
        // answers with a full refresh; Groupie's Section reports the inserted, removed or changed
        // ranges instead.
        notifyChanged();
    }

    public void add(int position, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(position, group);
        notifyChanged();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        notifyChanged();
    }

    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        notifyChanged();
    }

    public void clear() {
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyChanged();
    }

    /** Replaces the children with newGroups. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        // As Groupie's diff: items the same and with the same content bring no change to show.
        boolean unchanged = children.size() == newGroups.size();
        java.util.Iterator<? extends Group> next = newGroups.iterator();
        for (int i = 0; unchanged && i < children.size(); i++) {
            Group a = children.get(i), b = next.next();
            // Only pairs of plain items in the same order are compared, so any nested group,
            // insert, removal or move counts as a change to the whole section; Groupie runs
            // DiffUtil over the flattened items and dispatches just the moves, inserts and
            // changes.
            unchanged = a instanceof Item && b instanceof Item && ((Item) a).isSameAs((Item) b) && ((Item) a).hasSameContentAs((Item) b);
        }
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(newGroups);
        if (!unchanged) notifyChanged();
    }

    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public void setHeader(@NonNull Group group) {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeHeader() {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
            header = null;
            notifyChanged();
        }
    }

    public void setFooter(@NonNull Group group) {
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
        }
        footer = group;
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeFooter() {
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
            footer = null;
            notifyChanged();
        }
    }

    public void setPlaceholder(@NonNull Group group) {
        if (placeholder != null) {
            placeholder.unregisterGroupDataObserver(this);
        }
        placeholder = group;
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removePlaceholder() {
        if (placeholder != null) {
            placeholder.unregisterGroupDataObserver(this);
            placeholder = null;
            notifyChanged();
        }
    }

    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        notifyChanged();
    }

    private boolean isEmpty() {
        for (Group group : children) {
            if (group.getItemCount() > 0) {
                return false;
            }
        }
        return true;
    }

    /** Header, then the children or (while they are empty) the placeholder, then the footer. */
    private List<Group> visibleParts() {
        List<Group> parts = new ArrayList<>();
        boolean empty = isEmpty();
        if (empty && hideWhenEmpty) {
            return parts;
        }
        if (header != null) {
            parts.add(header);
        }
        if (empty) {
            if (placeholder != null) {
                parts.add(placeholder);
            }
        } else {
            parts.addAll(children);
        }
        if (footer != null) {
            parts.add(footer);
        }
        return parts;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : visibleParts()) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : visibleParts()) {
            int size = group.getItemCount();
            if (position < offset + size) {
                return group.getItem(position - offset);
            }
            offset += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int offset = 0;
        for (Group group : visibleParts()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        if (!observers.contains(groupDataObserver)) {
            observers.add(groupDataObserver);
        }
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyChanged();
    }

    private void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
