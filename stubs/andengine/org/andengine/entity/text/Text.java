// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A string in a font; its size is measured from the font size, line by line. */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		// The character maximum is ignored here, while AndEngine throws OutOfCharactersException
		// for longer text.
		mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		int longest = 0;
		for (final String line : lines) longest = Math.max(longest, line.length());
		mWidth = longest * mFont.getSize() * 0.55f;
		mHeight = lines.length * mFont.getSize() * 1.2f;
	}
}
