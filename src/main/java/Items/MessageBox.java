/*
 * A popup panel with a centred title and two tile buttons placed side by side. Button 0 asks the
 * level to save; button 1 either slides the box off to the right and resumes the paused game, or,
 * in any other game state, returns to the menu. Each button is registered as a touch area on the
 * level, which is how touches reach it.
 */
package Items;

import GameLevel.GameLevel_2;

import Manager.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MessageBox extends Sprite {

	private String thisTitle;
	private Text titleText;
	private float halfWidth;
	private TileButton[] boxButton;
	public MessageBox(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex,String title,final GameLevel_2 parent) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		thisTitle = title;
		
		halfWidth = pWidth*0.5f;
		
		// Text capacity is 100 characters, so later titles passed to setTitle must fit within it.
		titleText = new Text(0, 0, ResourceManager.font20White, title,100, vertex);
		titleText.setPosition(pWidth*0.5f-titleText.getWidth()*0.5f, titleText.getHeight());
		attachChild(titleText);
		boxButton = new TileButton[2];
		for (int i = 0; i < 2; i++) {
			boxButton[i] = new TileButton(0, pHeight*0.6f, ResourceManager.getInstance().scaleX*100, ResourceManager.getInstance().scaleY*40, ResourceManager.messageButtonTTR, vertex, "",i){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only the press acts; moves and releases fall through to the default
					// handling.
					if(pSceneTouchEvent.isActionDown()){
						setAlpha(1);
						if(getNumber() == 0){
							parent.saveGame();
						}else{
							// While paused, the box slides off the right edge over 0.5 s, then
							// detaches and resumes; any other state goes straight to the menu.
							if(parent.gameState == GameLevel_2.STATE_PAUSE){
								MessageBox.this.registerEntityModifier(new MoveModifier(0.5f, MessageBox.this.getX(), ResourceManager.getInstance().cameraWidth, MessageBox.this.getY(), MessageBox.this.getY()){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);
										ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
											
											@Override
											public void run() {	
												MessageBox.this.detachSelf();
												parent.resumeGame();

												
											}
										});
										
									}
								});
							}else{
								parent.backToMenu();
							}
							
						}
					}
					
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			// Buttons sit one width apart around the centre: with a 400 panel and 100 buttons, x
			// is 50 and 250.
			boxButton[i].setX(pWidth*0.5f-boxButton[0].getWidth()*1.5f+i*2*boxButton[0].getWidth());
			// Each button shows its own tile, index i, as a still frame.
			boxButton[i].stopAnimation(i);
			parent.registerTouchArea(boxButton[i]);
			attachChild(boxButton[i]);
		}
		
	}
	
	public void setTitle(String title){
		thisTitle = title;
		titleText.setText(thisTitle);
		// Only x is re-centred; y stays where the constructor put it.
		titleText.setX(halfWidth-titleText.getWidth()*0.5f);
	}

	

}
