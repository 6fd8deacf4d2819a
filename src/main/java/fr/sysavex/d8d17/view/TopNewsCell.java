/*
 * A FrameLayout cell that shows one ContentMEA. bind fills the image, title, subtitle, view count
 * and play button from the content and styles them by whether the cell is on the second screen. It
 * then installs a ClickListener that opens either the second screen or a detail activity for the
 * content. Null content hides the cell while keeping its place in the layout.
 */
package fr.sysavex.d8d17.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fr.sysavex.d8d17.R;
import fr.sysavex.d8d17.SecondScreenNavigator;
import fr.sysavex.d8d17.activity.TopNewsDetailActivity;
import fr.sysavex.d8d17.model.content.mea.ContentMEA;

public class TopNewsCell extends FrameLayout {

    /**
     * The content from the last bind call, which may be null. getContent returns it.
     */
    private ContentMEA content;

    public TopNewsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(final ContentMEA content, final Activity activity,
                           boolean isSecondScreen) {
        this.content = content;

        // INVISIBLE rather than GONE, so an empty cell still takes up its space in the row.
        setVisibility(content != null ? VISIBLE : INVISIBLE);

        if (content != null) {
            ImageView imageView = findViewById(R.id.image);
            // With no large image URL, the image view is cleared of what it showed before.
            if (!TextUtils.isEmpty(content.getMedia().getImages().getGrande())) {
                Picasso.with(activity)
                        .load(content.getMedia().getImages().getGrande())
                        .into(imageView, null);
            } else {
                // Cancelling the pending Picasso request stops an earlier load for this view from
                // filling the image after it has been cleared.
                Picasso.with(activity).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            final TextView titleTextView = findViewById(R.id.title);
            titleTextView.setText(content.getInfos().getTitrage().getTitre());
            titleTextView.setTextColor(
                    getResources().getColor(isSecondScreen ? 2131492963 : 2131492944));

            ((TextView) findViewById(R.id.subtitle)).setText(
                    content.getInfos().getTitrage().getSousTitre());

            TextView viewCount = findViewById(R.id.view_count);
            // The view count goes in as the format argument of a string resource.
            viewCount.setText(getContext().getString(2131165366,
                    content.getInfos().getNbVues()));
            viewCount.setCompoundDrawablesWithIntrinsicBounds(
                    isSecondScreen ? 2130837739 : 2130837738, 0, 0, 0);

            View playButton = findViewById(R.id.button_play);
            // The play button shows only on the second screen, and it is given its own listener
            // only in that case.
            playButton.setVisibility(isSecondScreen ? VISIBLE : INVISIBLE);

            if (isSecondScreen) {
                playButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SecondScreenNavigator.open(getContext());
                    }
                });
            }
        }

        // The cell always gets a new listener built from the current arguments, so it replaces the
        // one installed by the previous bind.
        setOnClickListener(new ClickListener(content, activity, isSecondScreen));
    }

    public ContentMEA getContent() {
        return content;
    }

    /**
     * Holds its own copies of the bind arguments, so a click acts on the content bound when the
     * listener was created.
     */
    final class ClickListener implements OnClickListener {
        private ContentMEA content;
        private Activity activity;
        private boolean isSecondScreen;

        public ClickListener(ContentMEA content, Activity activity, boolean isSecondScreen) {
            this.content = content;
            this.activity = activity;
            this.isSecondScreen = isSecondScreen;
        }

        @Override
        public final void onClick(View view) {
            // On the second screen the content is ignored. Otherwise it is passed to the detail
            // activity's intent.
            if (isSecondScreen) {
                SecondScreenNavigator.open(activity);
            } else {
                Intent intent = TopNewsDetailActivity.newIntent(activity, content);
                activity.startActivity(intent);
            }
        }
    }

}
