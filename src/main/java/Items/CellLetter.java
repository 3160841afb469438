/*
 * A grid cell sprite that records its column, row and letter. A non-empty letter sets isLetter and
 * shows frame 1, and an empty one shows frame 0.
 */
package Items;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CellLetter extends AnimatedSprite {
	private int cell_row, cell_col;
	private String thisLetter;
	private boolean isLetter;

	public CellLetter(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertex, int col, int row, String letter) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertex);
		cell_row = row;
		cell_col = col;
		thisLetter = letter;
		// This only tests for the empty string. Passing a null letter throws NullPointerException.
		if (!letter.equalsIgnoreCase("")) {
			isLetter = true;
			this.stopAnimation(1);
		} else {
			isLetter = false;
			this.stopAnimation(0);
		}
	}

	public int getCell_row() {
		return cell_row;
	}

	public int getCell_col() {
		return cell_col;
	}

	public String getThisLetter() {
		return thisLetter;
	}

	/**
	 * Only the stored string changes: isLetter and the displayed frame stay as the constructor set
	 * them.
	 */
	public void setThisLetter(String thisLetter) {
		this.thisLetter = thisLetter;
	}

	public boolean isLetter() {
		return isLetter;
	}

}
