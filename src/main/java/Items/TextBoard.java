/*
 * A board sprite showing one line of text centred on it, which updateText can replace.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextBoard extends Sprite {

	private Text contentText;
	private float halfWidth;
	public TextBoard(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager Vertex,
			String content) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, Vertex);
		halfWidth = pWidth*0.5f;
		// Capacity is 100 characters, so any text given to updateText must fit within it.
		contentText = new Text(0, 0, ResourceManager.font20White, content, 100, Vertex);
		contentText.setPosition(halfWidth-contentText.getWidth()*0.5f, pHeight*0.5f-contentText.getHeight()*0.5f);
		attachChild(contentText);
	}
	
	public void updateText(String txt){
		contentText.setText(txt);
		// Only x is re-centred for the new width; y keeps the constructor's vertical centring.
		contentText.setX(halfWidth-contentText.getWidth()*0.5f);
	}

}
