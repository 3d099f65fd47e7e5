package com.galvirex.factory.app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a LinearLayoutManager list, given in dp. The space goes between neighbouring items
 * along the list; the border goes along the list's top and bottom edges when
 * setDrawBorderTopAndBottom(true) is set.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final int border;
    private boolean drawBorderTopAndBottom = false;

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1)
     * @param spaceDp     gap between neighbouring items
     * @param borderDp    gap along the list's top and bottom edges
     */
    public ItemDecoration(Context context, int orientation, float spaceDp, float borderDp) {
        this.orientation = orientation;
        this.space = UIUtils.dp2px(context, spaceDp);
        this.border = UIUtils.dp2px(context, borderDp);
    }

    public void setDrawBorderTopAndBottom(boolean drawBorderTopAndBottom) {
        this.drawBorderTopAndBottom = drawBorderTopAndBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item touches both the top and the bottom edge of a horizontal list.
            outRect.right = position < count - 1 ? space : 0;
            if (drawBorderTopAndBottom) {
                outRect.top = border;
                outRect.bottom = border;
            }
        } else {
            // Only the first item touches the top edge and only the last one the bottom edge.
            outRect.bottom = position < count - 1 ? space : 0;
            if (drawBorderTopAndBottom) {
                if (position == 0) {
                    outRect.top = border;
                }
                if (position == count - 1) {
                    outRect.bottom = border;
                }
            }
        }
    }
}
