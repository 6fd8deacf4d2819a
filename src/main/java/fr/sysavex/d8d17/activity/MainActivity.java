/*
 * Shows the top news: it fetches the video list once in onCreate and fills five fixed cells from
 * it. The intent extra picks the mode, which sets the title and is passed on to every cell's bind.
 * The loading view hides when the call returns. On success each cell gets its video, or null when
 * the list is shorter. On failure the error view is shown.
 */
package fr.sysavex.d8d17.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import fr.sysavex.d8d17.R;
import fr.sysavex.d8d17.model.DrawerItem;
import fr.sysavex.d8d17.model.GetVideos;
import fr.sysavex.d8d17.retrofit.CanalApi;
import fr.sysavex.d8d17.view.TopNews2ColsRow;
import fr.sysavex.d8d17.view.TopNews3ColsRow;
import fr.sysavex.d8d17.view.TopNewsCell;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The top news: the pulsing circles while the videos load, then a cell for each video in list
 * order, or the error message when the fetch fails. The second screen shows the same in its mode.
 */
public class MainActivity extends Activity {

    public static final String EXTRA_SECOND_SCREEN = "second_screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With no extra the value is false, so a plain launch shows the top news.
        final boolean isSecondScreen = getIntent().getBooleanExtra(EXTRA_SECOND_SCREEN, false);
        // baseTitles holds string resource ids indexed by section constant. setTitle resolves the
        // chosen id.
        setTitle(DrawerItem.baseTitles[isSecondScreen
                ? DrawerItem.SECTION_SECOND_SCREEN : DrawerItem.SECTION_TOP_NEWS]);

        TopNews2ColsRow row2 = findViewById(R.id.row_2);
        TopNews3ColsRow row3 = findViewById(R.id.row_3);
        // This order is the list order: video i goes to cells[i], the two-column row first and
        // then the three-column row from left to right.
        final TopNewsCell[] cells = {row2.getLeftCell(), row2.getRightCell(),
                row3.getLeftCell(), row3.getMiddleCell(), row3.getRightCell()};
        final View loading = findViewById(R.id.loading);
        final View error = findViewById(R.id.error);

        // The path is a string resource resolved against the base URL. ApiCall delivers the result
        // on the callback executor, so the views below are touched from there.
        CanalApi.create(this).getVideos(getString(R.string.top_news_path))
                .enqueue(new Callback<GetVideos>() {
                    @Override
                    public void onResponse(Call<GetVideos> call, Response<GetVideos> response) {
                        loading.setVisibility(View.GONE);
                        GetVideos videos = response.body();
                        for (int i = 0; i < cells.length; i++) {
                            // With four videos, cells 0 to 3 get videos and cell 4 gets null.
                            // Videos past the fifth are not shown.
                            cells[i].bind(i < videos.size() ? videos.get(i) : null,
                                    MainActivity.this, isSecondScreen);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetVideos> call, Throwable t) {
                        // This covers both network errors and HTTP error statuses, since ApiCall
                        // routes the latter here too.
                        loading.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                    }
                });
    }
}
