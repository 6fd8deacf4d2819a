package fr.sysavex.d8d17.model.content;

/**
 * The URL of one content for each video format.
 */
public interface VideoURLs {

    String getSmoothStreaming();

    String getPetite();

    String getMobile();

    String getIphone();

    String getIpad();

    String getHls();

    String getHds();

    String getHd();

    String getGrande();
}
