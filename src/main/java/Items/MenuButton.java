/*
 * An animated button sprite that carries a name string given at construction, which getName
 * returns unchanged.
 */
package Items;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuButton extends AnimatedSprite {

	private String thisName;
	public MenuButton(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertex,String buttonName) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertex);
		thisName = buttonName;
	}
	
	public String getName(){
		return thisName;
	}

}
