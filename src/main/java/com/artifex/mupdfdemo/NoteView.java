/*
 * Draws a tinted note icon for one stored NoteModel and reports taps to its PageView parent. The
 * parent positions the icon with getLayoutRectWithScale and can use getCenterHighlightPoint to
 * locate the note's selection.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.artifex.mupdfdemo.database.NoteModel;

class NoteView extends ImageButton implements View.OnClickListener {
    public NoteModel noteModel;
    /**
     * Icon size before DPConverter.toPX converts it for layout; HEIGHT is used the same way.
     */
    private static int WIDTH = 20;
    private static int HEIGHT = 20;

    public NoteView(Context context, NoteModel noteModel) {
        super(context);
        setPadding(0, 0, 0, 0);
        this.noteModel = noteModel;
        setOnClickListener(this);
        init();
    }

    private void init() {

        setImageResource(R.drawable.ic_annot_note);
        setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.MULTIPLY);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Pins the icon to the right edge of the page view with a gap of toPX(5), and aligns its top
     * with the note's selection top scaled to the view. With pageViewWidth 1000, scale 2,
     * selectedTop 100 and a toPX factor of 1, the result is left 975, right 995, top 200, bottom
     * 220.
     */
    public Rect getLayoutRectWithScale(int pageViewWidth, float scale) {
        int left = (int) (pageViewWidth - DPConverter.toPX(getContext(), WIDTH + 5));
        int right = (int) (left + DPConverter.toPX(getContext(), WIDTH));
        int top = (int) (noteModel.getSelectedTop() * scale);
        int bottom = (int) (top + DPConverter.toPX(getContext(), HEIGHT));
        return new Rect(left, top, right, bottom);
    }

    /**
     * Midpoint of the stored selection in unscaled page coordinates; left 10 and right 30 give x
     * 20.
     */
    public PointF getCenterHighlightPoint() {
        PointF point = new PointF();
        point.x = noteModel.getSelectedLeft() + (noteModel.getSelectedRight() - noteModel.getSelectedLeft()) / 2;
        point.y = noteModel.getSelectedTop() + (noteModel.getSelectedBottom() - noteModel.getSelectedTop()) / 2;
        return point;
    }

    /**
     * Requires the direct parent to be a PageView, since the cast below throws ClassCastException
     * for any other parent.
     */
    @Override
    public void onClick(View v) {
        ((PageView) getParent()).onNoteViewClicked(this);
    }
}
