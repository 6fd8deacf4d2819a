/*
 * Displays one video passed in by newIntent. The ContentMEA travels inside the intent as a
 * Serializable extra and is read back in onCreate. Its large image is loaded into the image view,
 * and its title and subtitle are set as text.
 */
package fr.sysavex.d8d17.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fr.sysavex.d8d17.R;
import fr.sysavex.d8d17.model.content.mea.ContentMEA;

/**
 * Shows one video of the top news: its image, title and subtitle.
 */
public class TopNewsDetailActivity extends Activity {

    private static final String EXTRA_CONTENT = "content";

    public static Intent newIntent(Context context, ContentMEA content) {
        // This works because ContentMEA and all of its nested classes implement Serializable.
        return new Intent(context, TopNewsDetailActivity.class).putExtra(EXTRA_CONTENT, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_news_detail);
        // The extra must be present. An intent not built by newIntent yields null here, and the
        // calls below then throw.
        ContentMEA content = (ContentMEA) getIntent().getSerializableExtra(EXTRA_CONTENT);
        // TextUtils.isEmpty is true for both null and "", so a video with no image URL leaves the
        // image view as the layout has it. Picasso loads the image asynchronously.
        if (!TextUtils.isEmpty(content.getMedia().getImages().getGrande())) {
            Picasso.with(this)
                    .load(content.getMedia().getImages().getGrande())
                    .into((ImageView) findViewById(R.id.image));
        }
        ((TextView) findViewById(R.id.title)).setText(content.getInfos().getTitrage().getTitre());
        ((TextView) findViewById(R.id.subtitle)).setText(
                content.getInfos().getTitrage().getSousTitre());
    }
}
