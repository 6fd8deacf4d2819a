package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Loads images with Picasso.
 */
public final class ImageLoader {

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
