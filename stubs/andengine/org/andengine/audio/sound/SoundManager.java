// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.sound;

/** Keeps the engine's sounds; nothing is heard. */
public class SoundManager {
}
