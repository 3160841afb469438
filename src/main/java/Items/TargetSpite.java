/*
 * A target sprite with a smaller inner sprite centred on it at a fifth of its width and height,
 * exposed through getInside.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TargetSpite extends Sprite {

	private Sprite insideSprite;

	public TargetSpite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		// For a 100 by 100 target the inner sprite is 20 by 20 at (40, 40).
		insideSprite = new Sprite(pWidth*0.5f-pWidth*0.1f, pHeight*0.5f-0.1f*pHeight, pWidth*0.2f, 0.2f*pHeight, ResourceManager.targetTR, vertex);
		attachChild(insideSprite);
	}
	
	public void animateTarget(int type){
	}

	public Sprite getInside() {
		return insideSprite;
	}
	

}
