/*
 * Sprite that builds a Text from the given label and attaches it as a child, centred in the
 * button's own coordinates.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button sprite with its label centred on it.
 */
public class GameButton extends Sprite {

	private Text labelText;

	public GameButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex, String label) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		labelText = new Text(0, 0, ResourceManager.font20White, label, vertex);
		// Half the size minus half the text, e.g. a 200x60 button with 44x24 text gives 78,18.
		labelText.setPosition(pWidth*0.5f-labelText.getWidth()*0.5f, pHeight*0.5f-labelText.getHeight()*0.5f);
		attachChild(labelText);
	}

}
