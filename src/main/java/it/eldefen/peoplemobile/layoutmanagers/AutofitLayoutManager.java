/*
 * A LinearLayoutManager that sizes each child so that about mItems items fit across the width. The
 * item size comes from the width divided by mItems plus mMargin, and is capped so that a minimum
 * margin still fits in the height. Each child's width is that size converted with
 * DisplayUtils.getDpi, and its height is 1.5 times that width. Equal left and right margins spread
 * the leftover width, and equal top and bottom margins center the child vertically.
 */
package it.eldefen.peoplemobile.layoutmanagers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.utils.DisplayUtils;

public class AutofitLayoutManager extends LinearLayoutManager {

    private final float mItems;
    private final float mMargin;
    private final float mMinPercentageMargin;
    private Context mContext;


    public AutofitLayoutManager(Context context, int orientation, boolean reverseLayout,  float items, float margin, float minPercentageMargin) {
        super(context, orientation, reverseLayout);

        mContext = context;
        mItems = items;
        mMargin = margin;
        mMinPercentageMargin = minPercentageMargin;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // When this returns false for params whose width differs from the current item size,
        // RecyclerView rebuilds them through generateLayoutParams, which applies
        // setProperItemSize.
        return super.checkLayoutParams(lp) && lp.width == getItemSize();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return setProperItemSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return setProperItemSize(super.generateLayoutParams(lp));
    }
    private RecyclerView.LayoutParams setProperItemSize(RecyclerView.LayoutParams lp) {
        int newSize = getItemSize();

        lp.width = (int)DisplayUtils.getDpi(newSize,mContext);
        lp.height = (int)(lp.width * 1.5);
        // Splits the width left over after mItems items of the unconverted size into equal side
        // margins. Example: width 1000, size 230 and 3 items give round(310 / 6) = 52.
        int hzSpace = Math.round(((float) getWidth() - newSize * mItems) / (2 * mItems));
        // Centers the converted height inside the available height; the integer division drops any
        // odd pixel.
        int vSpace = (getHeight() - lp.height) / 2;
        lp.leftMargin = hzSpace;
        lp.rightMargin = hzSpace;
        lp.topMargin = vSpace;
        lp.bottomMargin = vSpace;
        return lp;
    }

    private int getItemSize() {

        // Example: width 1000, mItems 3 and mMargin 1 give 250. With mMinPercentageMargin 0.2 the
        // reserve is 50, so a height of 280 caps the size at 230.
        int newSize = Math.round( getWidth() / (mItems + mMargin));
        int minMarginPercentage = Math.round(newSize * mMinPercentageMargin);

        if (newSize > getHeight() - minMarginPercentage) {
            newSize = getHeight() - minMarginPercentage;
        }
        return newSize;
    }
}
