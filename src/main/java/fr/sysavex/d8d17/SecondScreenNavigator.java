/*
 * Starts MainActivity with the second-screen extra set to true, which changes the screen's title
 * and the mode passed to its cells.
 */
package fr.sysavex.d8d17;

import android.content.Context;
import android.content.Intent;

import fr.sysavex.d8d17.activity.MainActivity;

/**
 * Opens the top news in second-screen mode.
 */
public final class SecondScreenNavigator {

    public static void open(Context context) {
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(MainActivity.EXTRA_SECOND_SCREEN, true));
    }
}
