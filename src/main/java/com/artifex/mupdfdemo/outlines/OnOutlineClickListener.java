/*
 * Single callback that receives the OutlineItem of a clicked outline entry.
 */
package com.artifex.mupdfdemo.outlines;

import com.artifex.mupdfdemo.OutlineItem;

public interface OnOutlineClickListener {
    void OnOutlineClicked(OutlineItem item);
}
