package com.artifex.mupdfdemo.outlines;

import com.artifex.mupdfdemo.OutlineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What OutlineActivity shows: the outline of the open book, flat in reading order as MuPDFCore
 * gives it, and the list position to reopen at.
 */
public class OutlineActivityData {

    private static OutlineActivityData singleton;
    public OutlineItem[] items;
    public int position;

    public static OutlineActivityData get() {
        if (singleton == null) {
            singleton = new OutlineActivityData();
        }
        return singleton;
    }

    public static void set(OutlineActivityData data) {
        singleton = data;
    }

    /**
     * Builds a new tree on every call, since the outline adapter adds entries to the items it
     * gets: each item goes under the nearest earlier item of a lower level.
     */
    public List<OutlineItem> getHierarichalItems() {
        List<OutlineItem> roots = new ArrayList<>();
        List<OutlineItem> parents = new ArrayList<>();
        for (OutlineItem flatItem : items) {
            OutlineItem item = new OutlineItem(flatItem.level, flatItem.title, flatItem.page);
            while (!parents.isEmpty() && parents.get(parents.size() - 1).level >= item.level) {
                parents.remove(parents.size() - 1);
            }
            if (parents.isEmpty()) {
                roots.add(item);
            } else {
                parents.get(parents.size() - 1).getChilds().add(item);
            }
            parents.add(item);
        }
        return roots;
    }
}
