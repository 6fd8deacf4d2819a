/*
 * Mirrors the nested JSON of one video: media.images.grande for the image, infos.titrage for the
 * title and subtitle, and infos.nbVues for the view count. Parts missing from the JSON stay null,
 * so a caller such as the detail screen must not assume every level is present.
 */
package fr.sysavex.d8d17.model.content.mea;

import java.io.Serializable;

/**
 * A video of the top news.
 */
public class ContentMEA implements Serializable {

    Media media;
    Infos infos;

    public Media getMedia() {
        return media;
    }

    public Infos getInfos() {
        return infos;
    }

    /**
     * Every level implements Serializable so that the whole tree can go into an intent extra.
     */
    public static class Media implements Serializable {
        Images images;

        public Images getImages() {
            return images;
        }
    }

    public static class Images implements Serializable {
        String grande;

        public String getGrande() {
            return grande;
        }
    }

    public static class Infos implements Serializable {
        Titrage titrage;
        /**
         * Because this is a primitive, a missing count reads as 0 rather than null.
         */
        int nbVues;

        public Titrage getTitrage() {
            return titrage;
        }

        public int getNbVues() {
            return nbVues;
        }
    }

    public static class Titrage implements Serializable {
        String titre;
        String sousTitre;

        public String getTitre() {
            return titre;
        }

        public String getSousTitre() {
            return sousTitre;
        }
    }
}
