/*
 * Builds the single main-menu scene: a background, a home layer with four named menu buttons plus
 * sound and music toggles, and a help layer. Both layers start at x = cameraW, off the right edge.
 * The home layer slides to x = 0 on its first update, and goHelpScreen and goTitleScreen swap
 * which layer sits at 0. Releasing a button passes its name to touchMenu, which starts a new game,
 * offers to continue a saved one, shows help or high scores, or opens a link. The touchMenu flag
 * blocks button touches while the continue box is up, and startGame and continueGame set it back.
 */
package Menu;

import GameLevel.GameLevel_2;
import GameLevel.HightScore;

import Items.AskContinue;
import Items.MenuButton;

import Manager.GameManager;
import Manager.ResourceManager;
import Manager.SFXManager;
import Manager.SceneManager;

import android.util.Log;

import arrasol.dotkich.GameActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainMenu extends ManagedMenuScene {
	/** Top level for MainMenu. There are 2 layers:
	 * Layer0: the background and main button
	 * Layer1: help screen 
	 */ 
	
	// Size variable
	private static final int NUM_BUTTON = 4;
	/**
	 * These camera-derived constants are initialised before INSTANCE below, so the constructor may
	 * use them; VERTEX is assigned after INSTANCE, so the constructor must not rely on it.
	 */
	private static final float cameraH = ResourceManager.getInstance().cameraHeight;
	private static final float cameraW = ResourceManager.getInstance().cameraWidth;
	private static final float halfWidth = cameraW * 0.5f;
	private static final float halfHeight = cameraH * 0.5f;
	/**
	 * Each entry is passed to one MenuButton and later compared by touchMenu, ignoring case, with
	 * the name that button reports; index 0 is Play and index 3 is the link.
	 */
	private static final String BUTTON_NAMES[] = new String[] {"Play", "Howto", "Score", "Arrasol"};
	public static final MainMenu INSTANCE = new MainMenu();

	// Layer 0 variable
	private final static VertexBufferObjectManager VERTEX = ResourceManager.getInstance().engine.getVertexBufferObjectManager();
	/**
	 * Tile 0 shows the on state and tile 1 the muted state; the touch handlers read the current
	 * tile to decide which way to toggle.
	 */
	private AnimatedSprite soundButton, musicButton;
	private Entity homeMenuScreen;
	// Layer 1 variable 
	private Entity helpScreen;


	public static enum MainMenuScreens {
		title, option, help, itemSelect, levelSelect
	};
	/**
	 * Only title and help are ever assigned in this class, by goTitleScreen and goHelpScreen.
	 */
	public MainMenuScreens mCurrentScreen = MainMenuScreens.title;
	// other
	private boolean touchMenu;
	
	
	
	/**
	 * Unlike the no-argument constructor, this leaves touch-area binding off and touchMenu at its
	 * default false, so the menu buttons ignore touches until the flag is set.
	 */
	public MainMenu(float pLoadingTime) {
		super(pLoadingTime);
	}
	
	/**
	 * Binding on action down sends the later move and up events to the area that got the press, so
	 * a release still reaches the button even if the finger has drifted.
	 */
	public MainMenu() {
		super(0.001f);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		touchMenu = true;
	}
	
	public static MainMenu getInstance() {
        return MainMenu.INSTANCE;
    }

	
	/**
	 * Over 0.25 s, slides the home layer back to x = 0 and pushes the help layer out to x =
	 * cameraW, with y ending at 0 for both.
	 */
	public void goTitleScreen(){
		mCurrentScreen = MainMenuScreens.title;
		homeMenuScreen.registerEntityModifier(new MoveModifier(0.25f, homeMenuScreen.getX(), 0,
				homeMenuScreen.getY(),0) );
		helpScreen.registerEntityModifier(new MoveModifier(0.25f, helpScreen.getX(), cameraW,
				helpScreen.getY(),0) );
	}
	
	/**
	 * Mirror of goTitleScreen: the help layer moves to x = 0 and the home layer moves out to x =
	 * cameraW.
	 */
	public void goHelpScreen(){
		mCurrentScreen = MainMenuScreens.help;
		helpScreen.registerEntityModifier(new MoveModifier(0.25f, helpScreen.getX(), 0,
				helpScreen.getY(),0) );
		homeMenuScreen.registerEntityModifier(new MoveModifier(0.25f, homeMenuScreen.getX(), cameraW,
				homeMenuScreen.getY(),0) );;
	}
	// =================================================
	// onLoadingScreenLoadAndShown
	// =================================================
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Menu resources load first; a bare scene holding only the Loading... text at the camera
		// midpoint is then returned as the loading screen.
		ResourceManager.loadMenuResource();
		final Scene MenuLoadingScene = new Scene();
		MenuLoadingScene.attachChild(new Text(halfWidth, halfHeight, ResourceManager.font22Black, "Loading...",
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()));
		return MenuLoadingScene;
	}

	// =================================================
	// onLoadingScreenUnloadAndHidden
	// =================================================
	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}
	// =================================================
	// onLoadScene
	// =================================================
	@Override
	public void onLoadScene() {
     	// Menu music starts as the scene loads; the music toggle below can stop it again.
     	SFXManager.playMenuMusic();

		// The full-screen background is attached first, so the layers attached later draw over it.
		this.attachChild(new Sprite(0, 0, cameraW, cameraH, ResourceManager.menuBackgroundTR,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()));
		// ============================================ Layer 0: Menu setup
		homeMenuScreen = new Entity(cameraW, 0f) {
			// Makes sure the one-second slide from x = cameraW to x = 0 is registered only once,
			// on the first update, rather than on every frame.
			boolean hasloaded = false;

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (!hasloaded) {
					hasloaded = true;
					this.registerEntityModifier(new MoveModifier(1f, getX(), getY(), 0, 0));
				}
			}

		};
		MenuButton buttonSprite[] = new MenuButton[NUM_BUTTON];
		for (int i = 0; i < NUM_BUTTON; i++) {
			// Every button is 200 × 50 scaled by ResourceManager's factors and shares the
			// buttonMenuTTR tiled texture.
			buttonSprite[i] = new MenuButton(0f, 0f, 200f * ResourceManager.getInstance().scaleX,
					50f * ResourceManager.getInstance().scaleY, ResourceManager.buttonMenuTTR, VERTEX,
					BUTTON_NAMES[i]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pTouchScene, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// While touchMenu is false the touch is not consumed, so the buttons stay
					// inert behind the continue box.
					if (!touchMenu) return false;
					// Dimming on press and restoring on release gives visual feedback; the menu
					// action runs only on release.
					if (pTouchScene.isActionDown()) {
						this.setAlpha(0.5f);
					}
					if (pTouchScene.isActionUp()) {
						this.setAlpha(1.0f);
						SFXManager.playEffectSound(GameManager.TOUCH_EF, 1.0f, 1.0f);
						touchMenu(getName());
					}
					return true;
				}

			};
			// Freezes button i on tile i, so each button shows its own frame of the shared tiled
			// texture.
			buttonSprite[i].stopAnimation(i);
			// Stacks the buttons 1.05 heights apart, starting two steps above mid-screen; with
			// cameraH 480 and height 50, i = 0..3 gives y = 135, 187.5, 240, 292.5, and x =
			// cameraW - 220 for width 200.
			buttonSprite[i].setPosition(cameraW - buttonSprite[0].getWidth() * 1.1f, cameraH * 0.5f -
					2* buttonSprite[0].getHeight() * 1.05f + i * buttonSprite[0].getHeight() * 1.05f);
			// A button must be registered as a touch area as well as attached, or its
			// onAreaTouched is never called.
			this.registerTouchArea(buttonSprite[i]);
			homeMenuScreen.attachChild(buttonSprite[i]);

		}
		soundButton = new AnimatedSprite(5 * ResourceManager.getInstance().scaleX, cameraH
				- 120 * ResourceManager.getScaleY(), 50f * ResourceManager.getScaleX(), 50f
				* ResourceManager.getScaleY(), ResourceManager.soundButtonTTR, VERTEX) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setAlpha(0.5f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1.0f);
					// Tile 1 means sound is muted, so this branch unmutes, shows tile 0, and only
					// then plays the click so it is heard; the other branch mutes and shows tile
					// 1.
					if (getCurrentTileIndex() == 1) {
						stopAnimation(0);
						SFXManager.setSoundMuted(false);
						SFXManager.playEffectSound(GameManager.TOUCH_EF, 1.0f, 1.0f);
					} else {
						SFXManager.setSoundMuted(true);
						stopAnimation(1);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// The starting tile mirrors the stored mute state, so the icon is correct before any tap.
		soundButton.stopAnimation(SFXManager.isSoundMuted() ? 1 : 0);
		this.registerTouchArea(soundButton);
		homeMenuScreen.attachChild(soundButton);

		// Placed just right of the sound button, with a gap of 10% of its width, at the same
		// height.
		musicButton = new AnimatedSprite(soundButton.getX() + soundButton.getWidth() * 1.1f,
				soundButton.getY(), 50f * ResourceManager.getScaleX(), 50f
						* ResourceManager.getScaleY(), ResourceManager.musicButtonTTR, VERTEX) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setAlpha(0.5f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1.0f);
					// The same toggle as the sound button, but it also starts or stops the menu
					// music.
					if (getCurrentTileIndex() == 1) {
						SFXManager.setMusicMute(false);
						SFXManager.playEffectSound(GameManager.TOUCH_EF, 1.0f, 1.0f);
						SFXManager.playMenuMusic();
						stopAnimation(0);
					} else {
						SFXManager.setMusicMute(true);
						SFXManager.stopMenuMusic();
						stopAnimation(1);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		musicButton.stopAnimation(SFXManager.isMusicMuted() ? 1 : 0);
		this.registerTouchArea(musicButton);
		homeMenuScreen.attachChild(musicButton);
		this.attachChild(homeMenuScreen);

		// ======================================== Layer 1: help setup;

		helpScreen = new Entity(cameraW, 0f);
		// The help layer starts at x = cameraW like the home layer but has no slide-in of its own;
		// it only moves through goHelpScreen.
		Sprite helpBackSp = new Sprite(0, 0, cameraW, cameraH,
				ResourceManager.helpBackgroundTR, VERTEX);
		helpScreen.attachChild(helpBackSp);
		Sprite backMenuSprite = new Sprite(ResourceManager.getScaleX() * 5f, cameraH
				- 55f * ResourceManager.getScaleY(), 200f * ResourceManager.getScaleX(),
				50f * ResourceManager.getScaleY(), ResourceManager.nextButtonTR, VERTEX) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Any touch event reaching this sprite, not only a release, calls goTitleScreen.
				goTitleScreen();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(backMenuSprite);
		helpScreen.attachChild(backMenuSprite);
		// Attached after the home layer, so it draws above it while both are on screen during a
		// slide.
		this.attachChild(helpScreen);
		
	}	


	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
	}

	/**
	 * Created on the first Play that finds a saved level, attached to the home layer, and reused
	 * after that; continueGame and resetGame slide it out and need it to exist.
	 */
	private AskContinue askBox;
	private void touchMenu(final String buttonName){
		// Play reads saved record 1. Level 1 starts a fresh game at once; any other level disables
		// the menu buttons and slides the continue box from x = cameraW to the horizontal centre,
		// keeping its y.
		if (buttonName.equalsIgnoreCase(BUTTON_NAMES[0])){
			final int templevel = GameActivity.gameDB.getContinue(1).getCurrentLevel();
			if (templevel == 1) { startGame("start");;}
			else {
				touchMenu = false;
				if (askBox==null) {
					askBox = new AskContinue(cameraW, cameraH*0.5f - cameraH*0.25f, cameraH,cameraH*0.5f, 
							ResourceManager.messageBoxTR, VERTEX, "Continue the game you saved?", this);
					homeMenuScreen.attachChild(askBox);
				}
				askBox.registerEntityModifier(new MoveModifier(0.5f, cameraW, 
						cameraW*0.5f - askBox.getWidth()*0.5f, askBox.getY(), askBox.getY()));
			}
		}
		else if (buttonName.equalsIgnoreCase(BUTTON_NAMES[1])) 	goHelpScreen();
		else if (buttonName.equalsIgnoreCase(BUTTON_NAMES[2])) SceneManager.getInstance().showScene(new HightScore());
		else if (buttonName.equalsIgnoreCase(BUTTON_NAMES[3])) {
			GameManager.clickLink(GameManager.getArrasolLink());
		}
	}
	
	/**
	 * Stops the menu music, re-enables the menu buttons, loads game resources and resets
	 * GameManager state before showing a new GameLevel_2.
	 */
	private void startGame(final String buttonName){
		SFXManager.stopMenuMusic();		
		touchMenu = true;
		ResourceManager.loadGameResource();
		GameManager.resetAllVariable();
		GameManager.resetLevel();
		SceneManager.getInstance().showScene(new GameLevel_2());
	}
	
	
	
	/**
	 * Slides the continue box out and resets GameManager, then copies the total score, five
	 * upgrade levels and current level from saved record 1 before loading game resources and
	 * showing a new GameLevel_2.
	 */
	public void continueGame(){
		askBox.registerEntityModifier(new MoveModifier(0.5f, askBox.getX(), cameraW, askBox.getY(), askBox.getY()));
		GameManager.resetAllVariable();
		GameManager.setTotalScore(GameActivity.gameDB.getContinue(1).getTotalscore());
		// level settup
		GameManager.setAmmoLevel(GameActivity.gameDB.getContinue(1).getBulletLevel());
		GameManager.setReloadTimeLevel(GameActivity.gameDB.getContinue(1).getReloadLevel());
		GameManager.setGunpowerLevel(GameActivity.gameDB.getContinue(1).getGunLevel());
		GameManager.setHealthPowerLevel(GameActivity.gameDB.getContinue(1).getArmorLevel());
		GameManager.setSpecialLevel(GameActivity.gameDB.getContinue(1).getBoomLevel());
		GameManager.setLevel(GameActivity.gameDB.getContinue(1).getCurrentLevel());
		Log.d("Tem level:", GameActivity.gameDB.getContinue(1).getCurrentLevel() + "xxxxxxxxxxxxxx");
		ResourceManager.loadGameResource();
		GameManager.resetLevel();
		// Re-enables the menu buttons that touchMenu disabled when the box appeared.
		touchMenu = true;
		SFXManager.stopMenuMusic();
		SceneManager.getInstance().showScene(new GameLevel_2());
	}
	public void resetGame(){
		// Overwrites saved record 1 with fixed values, then starts a new game; the box slide-out
		// is registered only after the game scene has been requested.
		GameActivity.gameDB.updateContinue(1, 0, 1, 1, 1, 1, 1);
		startGame("start");
		askBox.registerEntityModifier(new MoveModifier(0.5f, askBox.getX(), cameraW, askBox.getY(), askBox.getY()));
	}
}
