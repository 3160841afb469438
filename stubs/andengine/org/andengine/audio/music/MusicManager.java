// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.music;

/** Keeps the engine's music; nothing is heard. */
public class MusicManager {
}
