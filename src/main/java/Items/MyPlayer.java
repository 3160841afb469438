/*
 * A player sprite whose pose is one still tile of its tiled texture: frame 1 at start, and any
 * tile index passed to changePos after.
 */
package Items;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MyPlayer extends AnimatedSprite {

	public MyPlayer(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertex) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertex);
		this.stopAnimation(1);
	}
	
	public void changePos(int pos){
		this.stopAnimation(pos);
	}

}
