// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.util.color;

public class Color {
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;
}
