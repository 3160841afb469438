// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.font;

/** Keeps the engine's fonts; the stand-in renders no glyphs. */
public class FontManager {
}
