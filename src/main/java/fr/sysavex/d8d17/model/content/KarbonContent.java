/*
 * Abstract contract for playable content: its form, a category that needs a Context, a duration,
 * an identifier and its per-format video URLs.
 */
package fr.sysavex.d8d17.model.content;

import android.content.Context;

/**
 * Content that the player can play.
 */
public abstract class KarbonContent {

    public abstract String getContentForm();

    public abstract String getCategory(Context context);

    public abstract int getDuration();

    public abstract String getContentIdentifier();

    public abstract VideoURLs getVideo();
}
