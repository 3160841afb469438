// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture;

/** Keeps the engine's textures; each atlas keeps whether it is loaded. */
public class TextureManager {
}
