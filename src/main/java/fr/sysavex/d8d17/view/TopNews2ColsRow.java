/*
 * A LinearLayout, inflated from XML, that looks up its left and right TopNewsCell children by id
 * once inflation finishes and exposes them.
 */
package fr.sysavex.d8d17.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.sysavex.d8d17.R;

public class TopNews2ColsRow extends LinearLayout {

    private TopNewsCell leftCell;
    private TopNewsCell rightCell;

    public TopNews2ColsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both getters return null until this has run, for example when the row was built without
     * inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftCell = findViewById(R.id.topnews_cell_left);
        rightCell = findViewById(R.id.topnews_cell_right);
    }

    public TopNewsCell getLeftCell() {
        return leftCell;
    }

    public TopNewsCell getRightCell() {
        return rightCell;
    }

}
