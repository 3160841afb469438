/*
 * Sprite that attaches two Texts built from the given name and score, laid out in the bar's own
 * coordinates.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bar with a name at its left and a score at its right, both centred vertically.
 */
public class ScoreItem extends Sprite {

	private Text nameText;
	private Text scoreText;

	public ScoreItem(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex, String name, int score) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		// The name starts 10 layout units in, scaled to the screen, and is then centred on the
		// bar's height.
		nameText = new Text(10*ResourceManager.getScaleX(), 0, ResourceManager.font20White, name, vertex);
		nameText.setY(pHeight*0.5f-nameText.getHeight()*0.5f);
		attachChild(nameText);
		scoreText = new Text(0, 0, ResourceManager.font20White, score+"", vertex);
		// Right-aligned: the text's right edge sits the same scaled 10 units in from the bar's
		// right end.
		scoreText.setPosition(pWidth-scoreText.getWidth()-10*ResourceManager.getScaleX(),
				pHeight*0.5f-scoreText.getHeight()*0.5f);
		attachChild(scoreText);
	}

}
