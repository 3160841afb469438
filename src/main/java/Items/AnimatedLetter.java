/*
 * An animated sprite held on one tile: the constructor stops the animation at frame num, and
 * getNumber returns that same index so callers know which tile it shows.
 */
package Items;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedLetter extends AnimatedSprite {
private int number;
	public AnimatedLetter(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertex, int num) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertex);
		number=num;
		this.stopAnimation(num);
	}
	public int getNumber() {
		return number;
	}

}
