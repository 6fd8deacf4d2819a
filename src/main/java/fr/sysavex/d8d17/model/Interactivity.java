/*
 * Holds the data for one interactive item: titles, page and image URLs, and a nested Metas holding
 * an SMS number and message.
 */
package fr.sysavex.d8d17.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Interactivity {

    /**
     * Starts as an empty Metas, which lets isInteractive read the SMS number without a null check.
     */
    @NonNull
    Metas metas = new Metas();
    String title;
    String subtitle;
    String thirdTitle;
    String urlPage;
    String urlImage;

    public Metas getMetas() {
        return metas;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public String getUrlPage() {
        return urlPage;
    }

    public String getUrlImage() {
        return urlImage;
    }

    /**
     * True when either a page URL or an SMS number is present. TextUtils.isEmpty treats null and
     * "" alike as absent.
     */
    public boolean isInteractive() {
        return !TextUtils.isEmpty(getUrlPage()) ||
                !TextUtils.isEmpty(metas.getSmsnumber());
    }

    public static class Metas {
        String smsnumber;
        String smsmessage;

        public String getSmsnumber() {
            return smsnumber;
        }

        public String getSmsmessage() {
            return smsmessage;
        }
    }
}
