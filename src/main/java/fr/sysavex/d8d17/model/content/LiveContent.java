/*
 * Adapts a live stream URL and a diffusion id to the KarbonContent contract. The content
 * identifier is the diffusion id, the duration is 0, the content form is empty, and every video
 * format resolves to the one live URL.
 */
package fr.sysavex.d8d17.model.content;

import android.content.Context;

import java.io.Serializable;

public class LiveContent extends KarbonContent implements Serializable {

    private String _liveUrl;
    private String _diffusionId;

    public LiveContent(String liveUrl, String diffusionId) {
        _liveUrl = liveUrl;
        _diffusionId = diffusionId;
    }

    @Override public String getContentForm() {
        return "";
    }

    /**
     * Both %s placeholders receive the same string, read twice from the same resource id.
     */
    @Override public String getCategory(Context context) {
        return String.format("%s_LIVE/LIVE_WEB/DIFF_%sTV", context.getString(2131165414),
                context.getString(2131165414));
    }

    @Override public int getDuration() {
        return 0;
    }

    @Override public String getContentIdentifier() {
        return _diffusionId;
    }

    /**
     * Each call builds a new anonymous VideoURLs. All nine getters go through getLiveVideoUrl, so
     * any quality or protocol a caller asks for yields the same stream URL.
     */
    @Override public VideoURLs getVideo() {
        return new VideoURLs() {
            private String getLiveVideoUrl() {
                return _liveUrl;
            }

            @Override public String getSmoothStreaming() {
                return getLiveVideoUrl();
            }

            @Override public String getPetite() {
                return getLiveVideoUrl();
            }

            @Override public String getMobile() {
                return getLiveVideoUrl();
            }

            @Override public String getIphone() {
                return getLiveVideoUrl();
            }

            @Override public String getIpad() {
                return getLiveVideoUrl();
            }

            @Override public String getHls() {
                return getLiveVideoUrl();
            }

            @Override public String getHds() {
                return getLiveVideoUrl();
            }

            @Override public String getHd() {
                return getLiveVideoUrl();
            }

            @Override public String getGrande() {
                return getLiveVideoUrl();
            }
        };
    }
}
