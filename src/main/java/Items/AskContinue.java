/*
 * A two-button prompt sprite. It shows a centred title and two TileButtons whose touch areas are
 * registered on the MainMenu parent, so that scene routes touches to them. Button 0 calls
 * parent.continueGame() and button 1 calls parent.resetGame(), and setTitle swaps the text and
 * centres it again.
 */
package Items;

import Manager.ResourceManager;

import Menu.MainMenu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AskContinue extends Sprite {
	private Text titleText;
	private TileButton[] boxButton;
	private float halfWidth;
	private String thisTitle;

	public AskContinue(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex,
			String title, final MainMenu parent) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		thisTitle=title;
		halfWidth = pWidth * 0.5f;
		titleText = new Text(0, 0, ResourceManager.font20White,
				title, 100, vertex);
		titleText.setPosition(halfWidth - titleText.getWidth() * 0.5f,
				titleText.getHeight());
		this.attachChild(titleText);

		boxButton = new TileButton[2];
		for (int i = 0; i < 2; i++) {
			boxButton[i] = new TileButton(0, pHeight * 0.6f,
					ResourceManager.getInstance().scaleX * 100,
					ResourceManager.getInstance().scaleY * 40,
					ResourceManager.messageButtonTTR, vertex, "",
					i) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// The action fires on ACTION_DOWN, not on release, and still passes the event
					// to TileButton's own handling.
					if (pSceneTouchEvent.isActionDown()) {
						setAlpha(1);
						if (getNumber() == 0) {
							parent.continueGame();
						}else {
							parent.resetGame();
						}
					}
					return super
							.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
									pTouchAreaLocalY);
				}
			};
			// x = halfWidth - 1.5w + 2iw centres the pair with a one-width gap between them: with
			// halfWidth 200 and w 100, the buttons land at 50 and 250, so their span 50–350 is
			// centred on 200.
			boxButton[i].setX(halfWidth - boxButton[0].getWidth() * 1.5f 
					+ i * 2 * boxButton[0].getWidth());
			boxButton[i].stopAnimation(i);
			parent.registerTouchArea(boxButton[i]);
			this.attachChild(boxButton[i]);
		}
	}
	public void setTitle(String title){
		thisTitle=title;
		titleText.setText(thisTitle);
		// The text width changes with its content, so x is recomputed from the new width.
		titleText.setX(halfWidth - titleText.getWidth() * 0.5f);
	}

}
