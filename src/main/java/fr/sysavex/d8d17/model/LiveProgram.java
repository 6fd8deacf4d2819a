package fr.sysavex.d8d17.model;

/**
 * Base of the programs in the live schedule.
 */
public abstract class LiveProgram {
}
