// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture.region;

/** A region cut into tiles; its size is a tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
