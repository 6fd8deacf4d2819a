/*
 * A LinearLayout, inflated from XML, that looks up its left, middle and right TopNewsCell children
 * by id once inflation finishes and exposes them.
 */
package fr.sysavex.d8d17.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.sysavex.d8d17.R;

public class TopNews3ColsRow extends LinearLayout {

    private TopNewsCell leftCell;
    private TopNewsCell rightCell;
    private TopNewsCell middleCell;

    public TopNews3ColsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three getters return null until this has run. Each child must carry the matching id, or
     * its getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftCell = findViewById(R.id.topnews_cell_left);
        rightCell = findViewById(R.id.topnews_cell_right);
        middleCell = findViewById(R.id.topnews_cell_middle);
    }

    public TopNewsCell getLeftCell() {
        return leftCell;
    }

    public TopNewsCell getRightCell() {
        return rightCell;
    }

    public TopNewsCell getMiddleCell() {
        return middleCell;
    }

}
