/*
 * A sprite with a number label centred on it, and updateCounter writes a new value and centres it
 * horizontally again.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CounterSprite extends Sprite {
	private Text counterText;
	private float halfWidth;
	
	public CounterSprite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertex,String initString) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		halfWidth=pWidth*0.5f;
		// The Text has room for 5 characters, so updateCounter suits values of at most five
		// characters, such as 99999 or -9999.
		counterText=new Text(0, 0, ResourceManager.font20White, initString, 5, vertex);
		counterText.setPosition(halfWidth-counterText.getWidth()*0.5f, pHeight*0.5f-counterText.getHeight()*0.5f);
		this.attachChild(counterText);
	}
	public void updateCounter(int number){
		counterText.setText(number+"");
		// Only x is recomputed, since a one-line label's height does not change with its digits.
		counterText.setX(halfWidth-counterText.getWidth()*0.5f);
	}
}
