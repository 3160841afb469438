/*
 * Builds a high-score screen. The constructor reads the best scores through
 * GameActivity.gameDB.getTop5Score(), which returns at most five rows with the highest score
 * first, and keeps them as HighItem entries. onLoadManagedScene then turns each entry into a
 * ScoreItem row, stacks the rows down the middle of the screen and puts a MENU button below them.
 * Touching that button calls backMenu, which calls showInterstialAds and then returns to the main
 * menu. onUnloadScene queues the teardown on the engine's update thread, and
 * onLoadingScreenLoadAndShown builds a separate loading scene.
 */
package GameLevel;

import Items.GameButton;
import Items.HighItem;
import Items.ScoreBean;
import Items.ScoreItem;

import Manager.GameManager;
import Manager.ResourceManager;
import Manager.SFXManager;
import Manager.SceneManager;

import arrasol.dotkich.GameActivity;

import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

@SuppressWarnings("deprecation")
public abstract class ManagedHightScore extends ManagedGameScene {
	private Text LoadingText;
	private Scene LoadingScene;
	
	/**
	 * The Runnable queued in onUnloadScene uses this field to reach the scene.
	 */
	public ManagedHightScore thisScene = this;
	private GameButton backButton;
	private float cameraW,cameraH;
	private HighItem hightItem[];
	private ScoreItem scoreItems[];
	public ManagedHightScore(float pLoadingSceneTime) {
		super(pLoadingSceneTime);
		// These bindings let a touch area that took ACTION_DOWN go on receiving that gesture's
		// move and up events, so backButton also gets the up event that leaves the screen.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		cameraW=ResourceManager.getInstance().cameraWidth;
		cameraH=ResourceManager.getInstance().cameraHeight;
		ResourceManager.getInstance().inGame=false;
		try {
			List<ScoreBean> topScores=GameActivity.gameDB.getTop5Score();
			
			// The list is counted by walking it, and both arrays get that size. scoreItems stays
			// all null until onLoadManagedScene fills it at the same indexes as hightItem.
			int count=0;
			for (ScoreBean bean : topScores) {
				count++;
			}
			hightItem=new HighItem[count];
			scoreItems=new ScoreItem[count];
			count=0;
			for (ScoreBean bean : topScores) {
				this.hightItem[count]=new HighItem(bean.getName(), bean.getScore());
				count++;
			}
		} catch (IndexOutOfBoundsException e) {
			// Fallback: no rows, as for an empty table.
			hightItem=new HighItem[0];
			scoreItems=new ScoreItem[0];
			e.printStackTrace();
		}
	}
	public ManagedHightScore(){
		this(0.5f);
	}
	
	@Override
	public void onLoadManagedScene() {
		ResourceManager.getInstance().activity.loadInterstialRq();
		Sprite backgroundSprite=new Sprite(0,0,cameraW,cameraH, ResourceManager.menuBackgroundTR, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(backgroundSprite);
		
		
		// Each row is 0.7 of the camera width and 50*scaleY tall, centred with row 0's width. For
		// example, at scaleY 1 row 2 sits at y = 50 + 2*50 = 150.
		for (int i = 0; i < hightItem.length; i++) {
			scoreItems[i]=new ScoreItem(0, 0, cameraW*0.7f, 50*ResourceManager.getInstance().scaleY, ResourceManager.shopBarTR
					, ResourceManager.getInstance().engine.getVertexBufferObjectManager(), hightItem[i].getName(), hightItem[i].getScore());
			this.attachChild(scoreItems[i]);
			scoreItems[i].setPosition(cameraW*0.5f-scoreItems[0].getWidth()*0.5f, 50*ResourceManager.getScaleY()+i*scoreItems[0].getHeight());
		}
		backButton=new GameButton(0, 0, ResourceManager.getInstance().scaleX*200, ResourceManager.getInstance().scaleY*60
				, ResourceManager.nextButtonTR, ResourceManager.getInstance().engine.getVertexBufferObjectManager(),"MENU") {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchScene,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Down dims the button to half alpha, and only the up event plays the sound and
				// leaves the screen. Returning true consumes every event on the button.
				if (pTouchScene.isActionDown()) {
					setAlpha(0.5f);
				}
				if (pTouchScene.isActionUp()) {
					SFXManager.playEffectSound(GameManager.TOUCH_EF, 1, 1);
					backMenu();
				}
				return true;
			}
		};
		this.registerTouchArea(backButton);
		this.attachChild(backButton);
		// below the last score row, or where the first row would be when there are no scores
		float backButtonY = hightItem.length > 0
				? scoreItems[hightItem.length-1].getY()+scoreItems[0].getHeight()
				: 50*ResourceManager.getScaleY();
		// With three rows at scaleY 1, the last row is at y 150, so the button goes at 150 + 50 =
		// 200.
		backButton.setPosition(cameraW*0.5f-backButton.getWidth()*0.5f, backButtonY);
		super.onLoadManagedScene();
	}


	@Override
	public void onLoadScene() {
		
	}

	@Override
	public void onShowScene() {
		
	}

	@Override
	public void onHideScene() {
		
	}

	@Override
	public void onUnloadScene() {
		// Queued on the update thread, so children, touch areas and handlers are removed between
		// engine updates instead of from the calling thread.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				thisScene.detachChildren();
				thisScene.clearTouchAreas();
				thisScene.clearUpdateHandlers();
			}
		});
	}
	
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		LoadingScene=new Scene();
		final Rectangle rect1=new Rectangle(0, cameraH*0.5f-(cameraH/16), cameraW, cameraH/6, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		rect1.setColor(0.105f, 0.457f, 0.73f);
		LoadingScene.attachChild(rect1);
		rect1.setPosition(cameraW*0.5f-rect1.getWidth()*0.5f, cameraH*0.5f-rect1.getHeight()*0.5f);
		LoadingText=new Text(0, 0, ResourceManager.font20White, "Loading...\nStudio.example", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		LoadingScene.attachChild(LoadingText);
		// The text sits half a text height below the bar's top, scaled by cameraHeight/800.
		LoadingText.setPosition(cameraW*0.5f-LoadingText.getWidth()*0.5f,
				rect1.getY()+LoadingText.getHeight()*0.5f*ResourceManager.getInstance().cameraHeight/800);
		return LoadingScene;
	}
	@Override
	public void onLoadingScreenUnloadAndHidden() {
		
	}
	
	private void backMenu(){
		ResourceManager.getInstance().activity.showInterstialAds();
		SceneManager.getInstance().showMainMenu();
	}
}
