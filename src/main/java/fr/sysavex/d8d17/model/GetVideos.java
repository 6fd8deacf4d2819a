package fr.sysavex.d8d17.model;

import java.util.ArrayList;

import fr.sysavex.d8d17.model.content.mea.ContentMEA;

/**
 * The videos that the API answers, in its order, read from a JSON array.
 */
public class GetVideos extends ArrayList<ContentMEA> {
}
