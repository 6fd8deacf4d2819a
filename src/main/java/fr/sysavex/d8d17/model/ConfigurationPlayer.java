package fr.sysavex.d8d17.model;

/**
 * The player configuration that the API answers. The app reads none of its properties.
 */
public class ConfigurationPlayer {
}
