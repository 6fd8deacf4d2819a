/*
 * A TextView that styles itself once at construction and starts hidden. Each time it is made
 * visible, it picks one of two messages according to whether ConnectivityManager reports an active
 * network. All four constructors go through init, so the styling is the same however the view is
 * created.
 */
package fr.sysavex.d8d17.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ErrorMessageView extends TextView {

    private ConnectivityManager connectivityManager;

    public ErrorMessageView(Context context) {
        super(context);
        init(context);
    }

    public ErrorMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ErrorMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The text is refreshed only when the view changes to VISIBLE. It reflects connectivity at the
     * moment it is shown, not changes that happen while it stays shown.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // A null active NetworkInfo is treated as having no connection.
            boolean hasConnection = connectivityManager.getActiveNetworkInfo() != null;

            if (!hasConnection) {
                setText(2131165363);
            } else {
                setText(2131165364);
            }
        }
    }

    private void init(Context appContext) {
        Resources resources = appContext.getResources();
        int padding = resources.getDimensionPixelSize(2131230912);
        setPadding(padding, 0, padding, 0);
        // The size is given in raw pixels, so the dimension is applied as read, with no further
        // scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(2131230940));
        setGravity(Gravity.CENTER);
        // Runs before connectivityManager is assigned. GONE skips the VISIBLE branch that reads
        // the manager, whereas passing VISIBLE at this point would throw a NullPointerException.
        setVisibility(GONE);
        setText(2131165364);
        connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
