/*
 * An animated button sprite that carries an index number, read back by getNumber, and an optional
 * label centred on it.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TileButton extends AnimatedSprite {

	private Text thisText;
	private int number;
	private boolean available;
	public TileButton(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertex, String buttonName,int number) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertex);
		this.number = number;
		// Set true here and not changed elsewhere in this class.
		available =  true;
		// An empty name attaches no label and leaves thisText null; the message boxes pass an
		// empty name and show a tile frame instead.
		if(!buttonName.equalsIgnoreCase("")){
			thisText = new Text(0, 0, ResourceManager.font20White, buttonName, vertex);
			thisText.setPosition(pWidth*0.5f-thisText.getWidth()*0.5f, pHeight*0.5f-thisText.getHeight()*0.5f);
			attachChild(thisText);
		}
	
	}
	
	public int getNumber(){
		return number;
	}

	public boolean getAvailable() {
		return available;
	}

}
