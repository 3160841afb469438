// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.vbo;

/** Holds the GL buffers of the shapes; the stand-in draws nothing, so it holds none. */
public class VertexBufferObjectManager {
}
