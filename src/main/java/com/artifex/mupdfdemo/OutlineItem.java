package com.artifex.mupdfdemo;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a document outline: its depth (0 for the top), its title, the page it leads to
 * (from 0) and the entries below it.
 */
public class OutlineItem {

    public final int level;
    public final String title;
    public final int page;
    private final List<OutlineItem> childs = new ArrayList<>();

    public OutlineItem(int level, String title, int page) {
        this.level = level;
        this.title = title;
        this.page = page;
    }

    public boolean hasChild() {
        return !childs.isEmpty();
    }

    public void addChildFirst(OutlineItem item) {
        childs.add(0, item);
    }

    public List<OutlineItem> getChilds() {
        return childs;
    }
}
