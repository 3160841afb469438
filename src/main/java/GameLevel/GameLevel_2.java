/*
 * A shooting-gallery level scene. The constructor picks the backdrop art, enemy position table and
 * enemy wait time for the current level. onLoadLevel then builds layered entities and a HUD in
 * loading steps, and its last step starts a 0.05 s timer. That timer runs a state machine: a title
 * phase, then play (countdown, enemy and plane spawns, reload progress, incoming fire), then an
 * over or completed ending. Touch drags move the crosshair and short taps call shoot, which tests
 * the crosshair against every live enemy and the plane. removeAll stops music, the timer and the
 * HUD before each scene change.
 */
package GameLevel;

import Items.CounterSprite;
import Items.Enemy;
import Items.HealthBar;
import Items.MessageBox;
import Items.MyPlayer;
import Items.Plane;
import Items.TargetSpite;

import Manager.EnemyPos;
import Manager.GameManager;
import Manager.ResourceManager;
import Manager.SFXManager;
import Manager.SceneManager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;

import arrasol.dotkich.GameSmoothCamera;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameLevel_2 extends ManagedGameScene implements IOnSceneTouchListener 
{
	/**
	 * Holds one of the STATE_* values: 0 over, 1 play, 2 completed, 3 start, 4 pause. The timer
	 * callback and the touch handler branch on it.
	 */
	public int gameState;
	private static final int STATE_PLAY = 1;
	private static final int STATE_OVER = 0;
	
	private Text missionText;

	/**
	 * These static finals are read from the ResourceManager singleton when the class is first
	 * loaded, so the engine and camera must already be set up by then.
	 */
	private static final VertexBufferObjectManager VERTEXT = ResourceManager.getInstance().engine.getVertexBufferObjectManager();
	private static final GameSmoothCamera gameCamera = ResourceManager.getCamera();
	private static final float cameraW = ResourceManager.getInstance().cameraWidth;
	private static final float cameraH = ResourceManager.getInstance().cameraHeight;
	
	private static final float HalfW = cameraW * 0.5f;
	private static final float HalfH = cameraH * 0.5f;
	// enemy property
	private float[][] enemy_level_pos;

	/**
	 * Column indices into each row of enemy_level_pos. A row holds width, height, x, y and an
	 * entry direction.
	 */
	private static final int ENEMY_W = 0;
	private static final int ENEMY_H = 1;
	private static final int ENEMY_X = 2;
	private static final int ENEMY_Y = 3;
	private static final int ENEMY_DIR = 4;

	// BULLET
	private static final int STATE_COMPLETED = 2;
	/**
	 * Rounds left in the magazine. shoot decrements it, and a completed reload refills it to
	 * GameManager.getAmmoLen().
	 */
	private int currentBullets;
	/**
	 * While true, shoot ignores taps, the reload button ignores touches, and the timer advances
	 * reloadingTime. The reload button sets it, and so does a tap made with an empty magazine.
	 */
	private boolean isReloading;
	/**
	 * Seconds left in the level, taken down by one every 20 ticks during play.
	 */
	private int levelTime;
	/**
	 * Set back to 0 on each change of state, so each phase times its steps from its own start.
	 */
	private int timeTicks;
	private int timeQuarterSeconds;

	// SPRITE
	private Sprite skySp;
	/**
	 * Its animation frames 0, 1 and 2 are held still as the start, game-over and completed
	 * banners.
	 */
	private AnimatedSprite titleAS;
	/**
	 * A full-screen overlay kept at alpha 0 and flashed to 0.3 whenever the player loses health.
	 */
	private Sprite hurtSp;
	private Sprite levelBackgroundSp;
	private Sprite levelObjectSp, reloadButton;
	private Sprite airSupportButton;
	// ENTITY
	private Entity objectEnt;
	private Entity frontEntity;
	private Entity enemyEnt;
	private Entity backgroundEnt;
	// CONSTANTS------------------
	private static final float scaleX = ResourceManager.getInstance().scaleX;
	private static final float scaleY = ResourceManager.getInstance().scaleY;

	/**
	 * Scratch values written by createNewEnemy. enemyRandomPos is the chosen slot and enemyStand
	 * is the 0 or 1 pose passed to Enemy.
	 */
	private int enemyRandomPos;
	private int enemyStand;
	
	private AnimatedSprite flashBoomAS;
	/**
	 * Pose indices passed to myPlayer.changePos by rotatePlayer.
	 */
	private static final int RIGHT = 2;
	private static final int CENTER = 1;
	private static final int LEFT = 0;
	// TIMERS
	private TimerHandler gameTimer;
	private Random gameRandom;
	// GETEXURES
	private static final TextureOptions mNormalTextureOption = TextureOptions.BILINEAR;
	// state -------------------
	public static final int STATE_PAUSE = 4;
	private static final int STATE_START = 3;

	private static final String mLOADING_STEP_STRING_1 = "Paint background...";
	private static final String mLOADING_STEP_STRING_2 = "Paint bus...";
	private static final String mLOADING_STEP_STRING_3 = "Paint Control..";

	/**
	 * Counts timer ticks since the current reload began. It starts at 0 as a field default and
	 * goes back to 0 when a reload finishes.
	 */
	private int reloadingTime;

	/**
	 * Unlike most sizes here, these are not multiplied by scaleX or scaleY. The player is placed
	 * at cameraH - 144, so 16 of its 160 px hang below the screen.
	 */
	private static final float PLAYER_H = 160;
	private static final float PLAYER_W = 115;
	private static final float VOL = 1;


	/**
	 * One slot per row of enemy_level_pos, with null meaning the slot is free. Spawning, shooting,
	 * super power and removeEnemyFromArray all clear or fill slots by index.
	 */
	private Enemy[] enemies ;
	private MyPlayer myPlayer;

	/**
	 * Touch tracking. initX and initY are the finger position at the down event, and initTargetX
	 * and initTargetY are where the crosshair was at that moment.
	 */
	private float initX, initY;
	private float initTargetX, initTargetY;
	private float upX, upY;
	private float moveX, moveY;
	
	/**
	 * At most one plane exists at a time. It is null when none is alive.
	 */
	private Plane plane;
	
	private TargetSpite targetSp;
	private CounterSprite bulletCounter;
	private CounterSprite timerCounter;
	private HealthBar healthBar;
	private HealthBar reloadingBar;
	
	/**
	 * Passed to each new Enemy. Later levels use smaller values.
	 */
	private int enemyWaitTime;
	/**
	 * setOnSceneTouchListener routes every scene touch to onSceneTouchEvent below. The sprites
	 * made here are only attached later, by the loading steps.
	 */
	public GameLevel_2()
	{
		this.setOnSceneTouchListener(this);
		SFXManager.playBackgroundMusic();
		// Levels 1 to 12 each choose a backdrop pair, a position table and a wait time. For
		// example, level 1 uses map 1 with wait 7, and level 8 uses map 5 with wait 2.
		switch (GameManager.getCurrentLevel()) {
		case 1:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap1.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap1.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_11;
			enemyWaitTime = 7;
			break;
		case 2:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap1.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap1.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_11;
			enemyWaitTime = 4;
			break;
		case 3:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap1.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap1.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_11;
			enemyWaitTime = 4;
			break;
		case 4:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap4.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap4.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_4;
			enemyWaitTime = 4;
			break;
		case 5:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap2.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap2.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_21;
			enemyWaitTime = 3;
			break;
		case 6:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap2.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap2.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_21;
			enemyWaitTime = 3;
			break;
		case 7:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap2.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap2.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_21;
			enemyWaitTime = 3;
			break;
		case 8:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap5.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap5.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_5;
			enemyWaitTime = 2;
			break;
			
		case 9:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap3.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap3.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_31;
			enemyWaitTime = 3;
			break;
		case 10:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap3.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap3.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_31;
			enemyWaitTime = 2;
			break;
		case 11:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap3.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap3.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_31;
			enemyWaitTime = 2;
			break;
		case 12:
			levelBackgroundSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/BackgroundMap6.jpg",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			levelObjectSp = new Sprite(0, 0, cameraW, cameraH,
					ResourceManager.getLimitableTR("gfx/GamePlay/ObjectMap6.png",
							mNormalTextureOption), GameLevel_2.VERTEXT);
			enemy_level_pos = EnemyPos.ENEMY_LEVEL_6;
			enemyWaitTime = 2;
			break;
		
		default:
			break;
		}
		// Sized to the chosen table, so the number of enemy slots equals the number of positions.
		enemies = new Enemy[enemy_level_pos.length];
		gameRandom = new Random();
		gameState = STATE_PLAY;
		currentBullets = GameManager.getAmmoLen();
		isReloading = false;
		levelTime = GameManager.getLevelTime();
		// This overrides the STATE_PLAY set above, so the timer always begins with the title
		// phase.
		gameState = STATE_START;

	}

	/**
	 * Entities are attached in the order the steps run. If they run as added, the level objects
	 * draw over the enemies, and the crosshair and player draw over everything in the scene.
	 */
	@Override
	public void onLoadLevel() 
	{
		/** paint background*/
		addLoadingStep(new LoadingRunnable(mLOADING_STEP_STRING_1, this) 
		{
			@Override
			public void onLoad() 
			{
				// The sky sprite is attached first, so the level background draws on top of it.
				backgroundEnt = new Entity(0, 0);
				skySp = new Sprite(0, 0, cameraW, cameraH,
						ResourceManager.sky1TR, GameLevel_2.VERTEXT);
				backgroundEnt.attachChild(skySp);
				backgroundEnt.attachChild(levelBackgroundSp);
				GameLevel_2.this.attachChild(backgroundEnt);
			}
		});
		/** paint bus*/
		addLoadingStep(new LoadingRunnable(mLOADING_STEP_STRING_2, this) {
			@Override
			public void onLoad() {			
				// An empty container. createNewEnemy and createPlane attach their sprites into it.
				enemyEnt = new Entity(0, 0);
				GameLevel_2.this.attachChild(enemyEnt);
			}

		});
		/** paint Control*/
		addLoadingStep(new LoadingRunnable(mLOADING_STEP_STRING_3, this) 
		{
					
			@Override
			public void onLoad() 
			{
				objectEnt = new Entity(0, 0);
				objectEnt.attachChild(levelObjectSp);
				GameLevel_2.this.attachChild(objectEnt);
			}

		});
		
		/** paint Control*/
		addLoadingStep(new LoadingRunnable(mLOADING_STEP_STRING_3, this) 
		{
			
			@Override
			public void onLoad() 
			{
				frontEntity = new Entity(0, 0);
				// A 600 by 600 scaled flash centred on the screen, for example at x = HalfW -
				// 300*scaleX. superPowerShoot shows it.
				flashBoomAS = new AnimatedSprite(HalfW - 300*scaleX, HalfH - 300*scaleY, 600*scaleX, 600*scaleY, ResourceManager.flashBoomTTR, VERTEXT);
				flashBoomAS.setVisible(false);
				frontEntity.attachChild(flashBoomAS);
				// The 60 by 60 crosshair starts centred. shoot hit-tests its inside area and
				// rotatePlayer reads its x.
				targetSp = new TargetSpite(HalfW - ResourceManager.getScaleX()*30, HalfH - ResourceManager.getScaleY()*30, ResourceManager.getScaleX()*60, ResourceManager.getScaleY()*60, ResourceManager.targetTR, VERTEXT);
				targetSp.setAlpha(0.5f);
				frontEntity.attachChild(targetSp);
				myPlayer = new MyPlayer(HalfW - PLAYER_W*0.5f, cameraH - PLAYER_H*0.9f, PLAYER_W, PLAYER_H, ResourceManager.playerGunTTR, VERTEXT);	
				frontEntity.attachChild(myPlayer);
				GameLevel_2.this.attachChild(frontEntity);
				
				// A fresh HUD replaces whatever the camera had. removeAll detaches and disposes it
				// at the end of the level.
				HUD gameHUD = new HUD();
				GameLevel_2.gameCamera.setHUD(gameHUD);
				// The bar's width is a quarter of the camera width (HalfW * 0.5).
				healthBar = new HealthBar(5*scaleX, 5*scaleY, HalfW*0.5f, 30*scaleY, ResourceManager.healthBarRedTR, VERTEXT);
				gameCamera.getHUD().attachChild(healthBar);	
				missionText = new Text(1, healthBar.getY()+healthBar.getHeight(), ResourceManager.font20White, "Mission "+GameManager.getCurrentLevel(), VERTEXT);
				gameCamera.getHUD().attachChild(missionText);
				
				bulletCounter = new CounterSprite(cameraW-120*scaleX, 1*scaleY, 100*scaleX, 40*scaleY, ResourceManager.bulletCounterTR, VERTEXT, currentBullets+"");
				gameCamera.getHUD().attachChild(bulletCounter);
					
				// Shows the fixed text "90" until the first elapsed second calls updateCounter
				// with levelTime.
				timerCounter = new CounterSprite(HalfW-30*scaleX, 1*scaleY, 40*scaleX, 40*scaleY, ResourceManager.timerCounterTR, VERTEXT, "90");
				gameCamera.getHUD().attachChild(timerCounter);
				
				// Starts at x = cameraW, just off the right edge. The timer slides it in and out
				// for each banner.
				titleAS = new AnimatedSprite(cameraW, HalfH - 30*scaleY, 400*scaleX, 60*scaleY, ResourceManager.titleTextTTR, VERTEXT);
				gameCamera.getHUD().attachChild(titleAS);
				
				// A down touch dims the button to 0.2. An up touch restores 0.5 and starts a
				// reload, which the timer then carries out tick by tick.
				reloadButton = new Sprite(10*scaleX, HalfH - 30*scaleY, 60*scaleX, 60*scaleY, ResourceManager.reloadButtonTR, VERTEXT)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(isReloading ==true)
						{
							return false;
						}
						else {
							if(pSceneTouchEvent.isActionDown())
							{
								this.setAlpha(0.2f);
							}
							if(pSceneTouchEvent.isActionUp()){
								this.setAlpha(0.5f);
								isReloading = true;
							}
							return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
									pTouchAreaLocalY);
						}
						
					}
				};
				reloadButton.setAlpha(0.5f);
				// Registering the HUD touch area is what makes onAreaTouched fire for this sprite.
				gameCamera.getHUD().registerTouchArea(reloadButton);
				gameCamera.getHUD().attachChild(reloadButton);
				
				// An up touch fires superPowerShoot, which uses a charge and clears every enemy.
				// The button does not check gameState.
				airSupportButton = new Sprite(cameraW-70*scaleX, HalfH - 30*scaleY, 60*scaleX, 60*scaleY, ResourceManager.airSupportTR, VERTEXT)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						
							if(pSceneTouchEvent.isActionDown())
							{
								this.setAlpha(0.2f);
							}
							if(pSceneTouchEvent.isActionUp()){
								this.setAlpha(0.5f);
								superPowerShoot();
							}
							return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
									pTouchAreaLocalY);						
					}
				};
				airSupportButton.setAlpha(0.5f);
				gameCamera.getHUD().registerTouchArea(airSupportButton);
				gameCamera.getHUD().attachChild(airSupportButton);
						
				// Shared by two displays. shoot sets it to the fraction of ammo left, and the
				// timer fills it with reload progress.
				reloadingBar = new HealthBar(HalfW + 150*scaleX, healthBar.getY(), 100*scaleY, 30*scaleY, ResourceManager.healthBarRedTR, VERTEXT);
			    reloadingBar.setAlpha(0.7f);
				gameCamera.getHUD().attachChild(reloadingBar);
			    // Reuses the red health-bar texture stretched over the whole screen as the hurt
			    // flash.
			    hurtSp = new Sprite(0, 0, cameraW, cameraH, ResourceManager.healthBarRedTR, VERTEXT);
				hurtSp.setAlpha(0);
				gameCamera.getHUD().attachChild(hurtSp);
			}

		});
		
		// The final step requests an ad and starts the timer that drives the whole level.
		addLoadingStep(new LoadingRunnable(mLOADING_STEP_STRING_1, this) {
			@Override
			public void onLoad() {
				ResourceManager.getInstance().activity.loadInterstialRq();
				timeTicks = 0;
				timeQuarterSeconds = 0;
				// Fires every 0.05 s, so timeTicks counts 50 ms ticks and 20 ticks make one
				// second. The callback calls reset() at its end to run again, so any path that
				// returns before that reset stops the timer.
				gameTimer = new TimerHandler(0.05f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Counted before the pause check, so the tick that discovers a pause still
						// increments timeTicks. resumeGame clears it anyway.
						timeTicks++;			
						
						if(gameState == STATE_PAUSE)
						{
							// the timer stays stopped until resumeGame resets it
							return;
						}else if(gameState == STATE_START)
						{
							// At 20 ticks per second, the banner slides in at 0.05 s over 0.5 s
							// and slides out at 2.5 s. Play begins at 3 s with the tick count
							// restarted.
							if(timeTicks == 1)
							{
								titleAS.stopAnimation(0);
								titleAS.registerEntityModifier(new MoveModifier(0.5f, cameraW, HalfW - titleAS.getWidth()*0.5f,
										titleAS.getY(), titleAS.getY()));
							}else if(timeTicks==50){
								
								titleAS.registerEntityModifier(new MoveModifier(0.5f, titleAS.getX(), cameraW,
										titleAS.getY(), titleAS.getY()));
							}else if(timeTicks == 60)
							{
								timeTicks = 0;
								gameState = STATE_PLAY;
								
							}
						}else if(gameState == STATE_PLAY)
						{
							// Because timeTicks restarts at 0 when play begins or resumes, each
							// second counts from that moment.
							if(timeTicks%20 ==0)
							{
								// every second
								levelTime --;
								timerCounter.updateCounter(levelTime);
								// After switching to completed, the rest of this tick still runs
								// spawning, reload and enemy fire.
								if(levelTime<=0)
								{
									timeTicks = 0;
									gameState = STATE_COMPLETED;
								}
								// Level 4 gets one plane at 43 s left. Levels 8 and 12 try at
								// every multiple of 21 (84, 63, 42, 21, 0). createPlane skips a
								// try while a plane is still alive.
								if(GameManager.getCurrentLevel()==4)
								{
									if(levelTime==43)
									{
										createPlane();
									}
								}else if((GameManager.getCurrentLevel()==8) ||(GameManager.getCurrentLevel()==12))
								{
									if(levelTime%21 ==0)
									{
										createPlane();
									}									
								}

							}
							// timeQuarterSeconds advances every 5 ticks, or 0.25 s. The spawn table is
							// indexed by the level number itself. A table value of 8 spawns an
							// enemy every 2 s.
							if(timeTicks%5 ==0)
							{
								// every quarter second
								timeQuarterSeconds++;	
								// The table is indexed by the level number, so it needs an entry
								// at index 12 for level 12.
								if(timeQuarterSeconds%GameManager.ENEMY_SPEED_APPEAR[GameManager.getCurrentLevel()] ==0)
								{
									createNewEnemy();
								}						
							}
							if(isReloading)
							{
								// On the first tick of a reload the sound plays and the bar
								// appears. The bar then fills as reloadingTime divided by the
								// reload time, so a reload time of 40 takes 2 s.
								if(reloadingTime ==0 )
								{
									SFXManager.playReload(VOL, 1);
									reloadingBar.setVisible(true);
								}
								reloadingTime++;
								reloadingBar.changePercent((float) reloadingTime/GameManager.getReloadTime());
								// The exact equality means a reload ends only if getReloadTime()
								// is at least 1.
								if(reloadingTime == GameManager.getReloadTime())
								{
									currentBullets = GameManager.getAmmoLen();
									bulletCounter.updateCounter(currentBullets);
									reloadingTime =0;
									isReloading=false;
								}
							}
							// Incoming fire is rolled on every play tick, 20 times per second.
							checkEnemyShoot();

						}else if(gameState ==  STATE_OVER)
						{
							// Game over shows banner frame 1, then plays the lose sound at tick
							// 150 (7.5 s) and opens the save box. Returning before the reset stops
							// the timer for good.
							if(timeTicks ==1)
							{
								titleAS.stopAnimation(1);
								titleAS.registerEntityModifier(new MoveModifier(0.5f, cameraW, HalfW - titleAS.getWidth()*0.5f,
										titleAS.getY(), titleAS.getY()));
								
							}else if(timeTicks==150)
							{								
								SFXManager.playEffectSound(GameManager.LOSE_EF, VOL, 1);
								createSaveBox();
								return;
							}
						}else if(gameState == STATE_COMPLETED)
						{
							// Completion shows banner frame 2, plays the win sound at 2.5 s and
							// moves on at 5 s. The return skips the reset, and nextlevel
							// unregisters the timer.
							if(timeTicks ==1)
							{
								titleAS.stopAnimation(2);
								titleAS.registerEntityModifier(new MoveModifier(0.5f, cameraW, HalfW - titleAS.getWidth()*0.5f,
										titleAS.getY(), titleAS.getY()));	
							}else if(timeTicks==50)
							{
								SFXManager.playEffectSound(GameManager.WIN_LEVEL_EF, VOL, 1);		
							}else if(timeTicks == 100)
							{
								nextlevel();
								return;
							}
						}
						// Both ending states pause the music half a second in.
						if(gameState ==  STATE_COMPLETED || gameState ==  STATE_OVER)
						{
							if(timeTicks == 10)
							{
								SFXManager.pauseMusic();
							}			
						}
						// Re-arms the one-shot timer for the next 0.05 s tick.
						gameTimer.reset();
						
					}
				});
				GameLevel_2.this.registerUpdateHandler(gameTimer);	
			}
		});	
	}
	private void createNewEnemy() 
	{
		// Draws again until it hits an empty slot, so each position holds at most one enemy.
		// enemyStand is 0 or 1.
		do {
			enemyRandomPos = gameRandom.nextInt(enemy_level_pos.length);
			enemyStand = gameRandom.nextInt(2);
		} while (enemies[enemyRandomPos]!=null);
		// Table rows list width and height before x and y, but the Enemy constructor takes x, y,
		// width, height. That is why the columns are read in this order.
		enemies[enemyRandomPos] = new Enemy(enemy_level_pos[enemyRandomPos][ENEMY_X],
				enemy_level_pos[enemyRandomPos][ENEMY_Y],
				enemy_level_pos[enemyRandomPos][ENEMY_W],
				enemy_level_pos[enemyRandomPos][ENEMY_H],
				ResourceManager.enemyTTR, VERTEXT, enemyStand ,enemyWaitTime, GameLevel_2.this);
		enemyEnt.attachChild(enemies[enemyRandomPos]);
		// Direction RIGHT slides the enemy right and LEFT slides it left, by 1.2 widths over 0.5 s (a
		// 100 px enemy moves 120 px). Direction UP rises by a fifth of the height only when standing.
		// Any other value fades in from alpha 0.1.
		if(enemy_level_pos[enemyRandomPos][ENEMY_DIR]==EnemyPos.RIGHT)
		{
			//right
			enemies[enemyRandomPos].registerEntityModifier(new MoveModifier(0.5f, enemies[enemyRandomPos].getX(), enemies[enemyRandomPos].getX()+ enemies[enemyRandomPos].getWidth()*1.2f,enemies[enemyRandomPos].getY(), enemies[enemyRandomPos].getY()));
			
		}else if(enemy_level_pos[enemyRandomPos][ENEMY_DIR]==EnemyPos.LEFT)
		{
			//left
			enemies[enemyRandomPos].registerEntityModifier(new MoveModifier(0.5f, enemies[enemyRandomPos].getX(), enemies[enemyRandomPos].getX() - enemies[enemyRandomPos].getWidth()*1.2f,enemies[enemyRandomPos].getY(), enemies[enemyRandomPos].getY()));
			
		}else if(enemy_level_pos[enemyRandomPos][ENEMY_DIR]==EnemyPos.UP)
		{
			//up
			if(enemyStand ==1)//stand
			{
				enemies[enemyRandomPos].registerEntityModifier(new MoveModifier(0.5f, enemies[enemyRandomPos].getX(), enemies[enemyRandomPos].getX(),
						enemies[enemyRandomPos].getY(),enemies[enemyRandomPos].getY() -enemies[enemyRandomPos].getHeight()*0.2f));
			}	
		}else
		{
			enemies[enemyRandomPos].registerEntityModifier(new AlphaModifier(0.5f, 0.1f, 1));
		}
		
	}	
	/**
	 * Removes every enemy without counting kills or headshots, and uses one super power charge;
	 * without a charge left it does nothing.
	 */
	private void superPowerShoot() 
	{	
		// Checked first, so with no charge there is no sound, flash or removal.
		if(GameManager.getSuper_power() <= 0) return;
		SFXManager.playEffectSound(GameManager.BOOM_EF, VOL, 1);
		GameManager.setSuper_power(GameManager
				.getSuper_power() - 1);
		for(int i=0; i<enemies.length; i++)
		{
			if(enemies[i]!=null)
			{
				enemies[i].removeThis();
				enemies[i] = null;
			}
		}
		
		// The flash fades from alpha 1 to 0.1 over 0.7 s and hides itself when the fade ends. Its
		// frames 0, 1, 2 run once for 50 ms each, and the last frame is held 200 ms.
		flashBoomAS.setVisible(true);
		flashBoomAS.setAlpha(1);
		flashBoomAS.registerEntityModifier(new AlphaModifier(0.7f, 1, 0.1f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				flashBoomAS.setVisible(false);
			}
		});
		flashBoomAS.animate(new long[]{50, 50, 50, 200}, new int[]{0,1,2,2}, false);
		// With no charges left, the button is moved to x = cameraW, off screen. It stays attached
		// and registered for touches.
		if (GameManager
				.getSuper_power() <= 0) {
			airSupportButton
					.setX(cameraW);
		}
		
	}
	public void backToMenu()
	{
		// Teardown runs first, so timer, HUD and music are gone before the ad and the menu appear.
		removeAll();
		ResourceManager.getInstance().activity.showInterstialAds();
		SceneManager.getInstance().showMainMenu();
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouch) {
		if(gameState==STATE_OVER || gameState==STATE_COMPLETED ||gameState==STATE_PAUSE)
		{
			return false;
		}
		if(pTouch.isActionDown())
		{
			initX = pTouch.getMotionEvent().getX();
			initY = pTouch.getMotionEvent().getY();	
			initTargetX = targetSp.getX();
			initTargetY =targetSp.getY();				
		}else if(pTouch.isActionMove())
		{			
				// The finger's offset from the down point is doubled, so a 50 px drag moves the
				// crosshair 100 px. Coordinates come from the raw MotionEvent, not from the scene.
				moveX = pTouch.getMotionEvent().getX()-initX;
				moveY = pTouch.getMotionEvent().getY()-initY;
				moveX *=2;
				moveY*=2;
				// The move applies only if the crosshair's top-left corner stays strictly inside
				// the camera. Otherwise it keeps its last position.
				if((initTargetX+moveX>0) && (initTargetX+moveX<cameraW)&&(initTargetY+moveY >0)&&(initTargetY+moveY<cameraH) ) targetSp.setPosition(initTargetX+moveX, initTargetY+ moveY);
				this.rotatePlayer(targetSp.getX());
				return true;
		}else if(pTouch.isActionUp())
		{
			upX = pTouch.getMotionEvent().getX();
			upY = pTouch.getMotionEvent().getY();	
			// A release within 20 px of the down point on both axes counts as a tap and fires. The
			// player's current tile index is passed as the firing pose.
			if(Math.abs(upX -initX)<20 && Math.abs(upY -initY)<20)
			{
				shoot(myPlayer.getCurrentTileIndex());
				return true;
			}	
			
		}
		return true;
	}
	/**
	 * Receives the crosshair's left x, not its centre.
	 */
	private void rotatePlayer(float posX) 
	{	
		   // Below 30% of the width uses pose LEFT, above 60% uses pose RIGHT, and anything between
		   // uses pose CENTER. On an 800 px wide camera the limits are 240 and 480.
		   if(posX <cameraW*0.3f)//left
		   {
			   myPlayer.changePos(LEFT);
		   }else if(posX > cameraW*0.6f){
			   //right
			   myPlayer.changePos(RIGHT);

		   }else
		   {
			   myPlayer.changePos(CENTER);
			   
		   }
		
	}
	public boolean isShootable() 
	{
		// True only during play.
		return gameState==STATE_PLAY;
	}
	/**
	 * A tap during reload does nothing. A tap with rounds fires one. A tap with an empty magazine
	 * fires nothing and only starts a reload.
	 */
	public void shoot(int currentIndex) 
	{	
		if(isReloading)
		{
			return;
		}else if(currentBullets>0)
		{
			currentBullets--;
			bulletCounter.updateCounter(currentBullets);
			reloadingBar.changePercent((float) currentBullets/GameManager.getAmmoLen());
			GameManager.addBulletUsed(1);
			myPlayer.stopAnimation(currentIndex);
			// Poses 0 to 2 have recoil frames three tiles later, so pose 1 plays 1, 4, 4, 1. Any
			// larger index skips the recoil.
			if((currentIndex+3)<=5){
				myPlayer.animate(new long[]{30,30,30,20}, new int[]{currentIndex, currentIndex+3, currentIndex+3, currentIndex}, false);
			}
			SFXManager.playGunSound(GameManager.AK_SHOOT, VOL, 1);
			// One shot tests every live enemy, so all enemies under the crosshair are affected.
			for(int i= 0; i<enemies.length; i++)
			{
				if(enemies[i]!=null)
				{
					// A head hit counts as a kill and a headshot and frees the slot at once.
					if(targetSp.getInside().collidesWith(enemies[i].getHead()))
					{
						//bullet on head
						SFXManager.playEffectSound(GameManager.HEAD_SHOOT_EF, VOL, 1);
						GameManager.setEnemyDown(GameManager.getEnemyDown()+1);
						GameManager.setHeadShot(GameManager.getHeadShot()+1);
						enemies[i].removeThis();
						enemies[i] = null;
					}
					if(targetSp.getInside().collidesWith(enemies[i]))
					{
						// The hit point is the crosshair centre relative to the enemy's left and
						// top, scaled by enemy size over camera size. For example, 20 px into a
						// 100 px enemy on an 800 px camera gives 2.5.
						enemies[i].getHit(GameManager.getAmmoPower(), (targetSp.getX() + (targetSp.getWidth())*0.5f - enemies[i].getX())*enemies[i].getWidth()/cameraW, (targetSp.getY() + (targetSp.getHeight())*0.5f - enemies[i].getY())*enemies[i].getHeight()/cameraH);
						// A body kill adds to enemyDown but not to the headshot count.
						if(enemies[i].getHealth()<=0)
						{
							GameManager.setEnemyDown(GameManager.getEnemyDown()+1);
							SFXManager.playEffectSound(GameManager.HURT_EF, VOL, 1);
							enemies[i].removeThis();
							enemies[i] = null;
						}
					}						
				}
			}
			if(plane!=null)
			{
				if(targetSp.getInside().collidesWith(plane))
				{
					plane.getHit(GameManager.getAmmoPower());
					if(plane.getHealth()<=0)
					{
						SFXManager.playEffectSound(GameManager.BOOM_EF, VOL, 0.5f);
						// Downing the plane pays 100 times the level number, for example 800 at
						// level 8.
						GameManager.setLevelMoney(GameManager.getLevelMoney()+100*GameManager.getCurrentLevel());
						plane.removeThis();
						plane = null;
					}			
				}
			}
		}else{
			isReloading = true;
		}	
	}
	/**
	 * Matches by reference and clears every slot holding that exact Enemy.
	 */
	public void removeEnemyFromArray(Enemy enemy) 
	{
		for (int i = 0; i < enemies.length; i++) {
			if(enemy==enemies[i]) 
				enemies[i] = null;
		}
	}
	/**
	 * Each live enemy reporting fire has a 30% chance per tick (nextFloat above 0.7) of taking one
	 * health. A firing plane has a 20% chance.
	 */
	private void checkEnemyShoot() 
	{
		if(gameState == STATE_PAUSE)
		{
			return;
		}
		for (int i = 0; i < enemies.length; i++) {
			if(enemies[i]!=null)
			{
				if(enemies[i].getFire())
				{
					if(gameRandom.nextFloat()>0.7f)
					{
						hurtSp.registerEntityModifier(new AlphaModifier(0.3f, 0, 0.3f){
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								hurtSp.setAlpha(0);
							}
						});
						GameManager.setPlayerHealth(GameManager.getPlayerHealth()-1);
							// The bar shows current health over the maximum for the upgrade level,
							// for example 6 of 10 shows 0.6.
							healthBar.changePercent
							(((float)GameManager.getPlayerHealth()/GameManager.HEALTH_UPGRADE[GameManager.getHealthPowerLevel()]));
						// The enemy loop keeps going after a death, so several hits in one tick
						// can each call gameOver again.
						if(GameManager.getPlayerHealth()<=0)
						{
							gameOver();
						}	
					}							
				} 				
			}
		}
		if(plane !=null){			
			if(plane.getFire()==true)
			{	
				if(gameRandom.nextFloat() >0.8f)
				{
					hurtSp.registerEntityModifier(new AlphaModifier(0.3f, 0, 0.3f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							hurtSp.setAlpha(0);
						}
					});
					GameManager.setPlayerHealth(GameManager.getPlayerHealth()-1);
				healthBar.changePercent
				(((float)GameManager.getPlayerHealth()/GameManager.HEALTH_UPGRADE[GameManager.getHealthPowerLevel()]));
				if(GameManager.getPlayerHealth()<=0)
				{
					gameOver();
					return;
				}	
				}				
			}
		}		
	}
	/**
	 * Drops the player off the bottom edge in 0.1 s. Restarting timeTicks times the game-over
	 * sequence from this moment.
	 */
	private void gameOver() 
	{
		// game over
		myPlayer.registerEntityModifier(new MoveModifier(0.1f, myPlayer.getX(), myPlayer.getX(), myPlayer.getY(),cameraH));
		timeTicks = 0;
		gameState = STATE_OVER;
	}
	/**
	 * levelDone is recorded before teardown and the ad, and EndLevel is shown last.
	 */
	private void nextlevel() 
	{	
		GameManager.levelDone();
		removeAll();
		ResourceManager.getInstance().activity.showInterstialAds();
		SceneManager.getInstance().showScene(new EndLevel());
	}
	/**
	 * Drops the arrays, unregisters the timer, clears the camera's chase entity, and detaches and
	 * disposes the HUD. After this, the camera has no HUD.
	 */
	private void removeAll() 
	{
		SFXManager.stopBackgroundMusic();
		enemies = null;
		enemy_level_pos = null;
		unregisterUpdateHandler(gameTimer);
		gameTimer = null;
		if(ResourceManager.getCamera().getHUD()!= null)
		{
			gameCamera.setChaseEntity(null);
			HUD oldHUD = gameCamera.getHUD();
			if(oldHUD !=null)
			{
				oldHUD.detachSelf();
				oldHUD.dispose();
				gameCamera.setHUD(null);
			}
		}		
		System.gc();
	}
	private void createPlane() 
	{
		// Only one plane at a time. It is placed centred near the top, and its last argument is
		// eight times the level number, for example 96 at level 12.
		if(plane==null)
		{
			plane = new Plane(HalfW -100*scaleX, 50*scaleY, 200*scaleX, 85*scaleY, ResourceManager.planeTR, VERTEXT, GameManager.getCurrentLevel()*8);
			enemyEnt.attachChild(plane);
		}					
	}
	/**
	 * When paused, this just returns to the menu. Otherwise it asks for a name and saves the total
	 * score before showing the high scores.
	 */
	public void saveGame() 
	{	
		if(gameState==STATE_PAUSE)
		{
			backToMenu();
		}else{
			// The Android dialog and EditText are built on the UI thread through runOnUiThread,
			// not on the engine thread.
			ResourceManager.getInstance().activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {		
					AlertDialog.Builder adb = new AlertDialog.Builder(ResourceManager
							.getInstance().activity);
					adb.setTitle("Enter your name:");

					final EditText editText = new EditText(ResourceManager
							.getInstance().activity);
					editText.setGravity(Gravity.TOP);

					adb.setPositiveButton("Done",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									String userName = editText.getText()
											.toString().trim();
									// An empty or all-whitespace entry is saved as "Noname".
									if (userName.equalsIgnoreCase(""))
										userName = "Noname";
									ResourceManager.getInstance().activity.gameDB
											.insertScore(userName,
													GameManager
															.getTotalScore());
									dialog.cancel();
									gotoHighScore();

								}
							});
					// Not cancelable, so only Done closes the dialog, and Done always saves.
					adb.setCancelable(false);
					adb.setView(editText);
		            adb.show();		
				}			
			});
		}		
	}
	/**
	 * The HUD and timer are torn down before the high score scene replaces this one.
	 */
	private void gotoHighScore() {
		removeAll();
		SceneManager.getInstance().showScene(new HightScore());		
	}
	private void createSaveBox() {
		// Slides the game-over banner back off the right edge.
		titleAS.registerEntityModifier(new MoveModifier(0.3f, titleAS.getX(), cameraW, titleAS.getY(), titleAS.getY()));
		// The box is cameraH wide and cameraH/2 tall at y = cameraH/4, and it slides to x = HalfW
		// - HalfH. That centres it on both axes.
		MessageBox messBox = new MessageBox(cameraW, HalfH-HalfH*0.5f, cameraH, cameraH*0.5f, ResourceManager.messageBoxTR, VERTEXT, " Do you want to save?\nTotal score:"+GameManager.getTotalScore(), GameLevel_2.this);
		gameCamera.getHUD().attachChild(messBox);
		messBox.registerEntityModifier(new MoveModifier(0.5f, cameraW, HalfW - HalfH, messBox.getY(), messBox.getY()));
	}

	public void pauseGame() {
		// Only play can be paused. The next tick sees the pause and returns without the timer's
		// reset, which stops it.
		if(gameState == STATE_PLAY)
		{
			gameState = STATE_PAUSE;
			MessageBox messBox = new MessageBox(cameraW, HalfH-HalfH*0.5f, cameraH, cameraH*0.5f, ResourceManager.messageBoxTR, VERTEXT, "Quit to menu?", GameLevel_2.this);
			gameCamera.getHUD().attachChild(messBox);
			messBox.registerEntityModifier(new MoveModifier(0.5f, cameraW, HalfW - HalfH, messBox.getY(), messBox.getY()));
		}		
	}

	/**
	 * Clearing timeTicks restarts the second and quarter-second counts from zero. reset() re-arms
	 * the timer that the pause left stopped.
	 */
	public void resumeGame() {
		timeTicks = 0;
		gameState = STATE_PLAY;
		gameTimer.reset();
	}

}
