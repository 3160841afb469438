/*
 * An end-of-level popup with a centred title and two side-by-side tile buttons registered as touch
 * areas on the end level: button 0 asks it to save the score, button 1 goes back to the menu.
 * Layout matches the pause message box, one button width apart around the centre.
 */
package Items;

import GameLevel.ManagedEndLevel;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SaveScoreBox extends Sprite {

	private String thisTitle;
	private Text titleText;
	private float halfWidth;
	private TileButton[] boxButton;
	public SaveScoreBox(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex,String title,final ManagedEndLevel parent) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		thisTitle = title;
		
		halfWidth = pWidth*0.5f;
		
		titleText = new Text(0, 0, ResourceManager.font20White, title,100, vertex);
		titleText.setPosition(pWidth*0.5f-titleText.getWidth()*0.5f, titleText.getHeight());
		attachChild(titleText);
		boxButton = new TileButton[2];
		for (int i = 0; i < 2; i++) {
			boxButton[i] = new TileButton(0, pHeight*0.6f, ResourceManager.getInstance().scaleX*100, ResourceManager.getInstance().scaleY*40, ResourceManager.messageButtonTTR, vertex, "",i){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only the press triggers an action; other touch actions pass straight to the
					// default handler.
					if(pSceneTouchEvent.isActionDown()){
						setAlpha(1);
						if(getNumber() == 0){
							parent.saveScore();
						}else{
							parent.backMenu();
						}
					}
					
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			// Button 0 spans centre minus 1.5 to minus 0.5 widths, button 1 plus 0.5 to plus 1.5.
			boxButton[i].setX(pWidth*0.5f-boxButton[0].getWidth()*1.5f+i*2*boxButton[0].getWidth());
			boxButton[i].stopAnimation(i);
			parent.registerTouchArea(boxButton[i]);
			attachChild(boxButton[i]);
		}
		
	}
	
	/**
	 * Re-centres horizontally after the text changes; the title must fit the 100-character
	 * capacity.
	 */
	public void setTitle(String title){
		thisTitle = title;
		titleText.setText(thisTitle);
		titleText.setX(halfWidth-titleText.getWidth()*0.5f);
	}

}
