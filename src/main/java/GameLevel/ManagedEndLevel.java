/*
 * Shows the end-of-level screen in stages driven by the next button: a statistics panel, then an
 * upgrade shop, or a victory box once the current level reaches 12. The constructor snapshots
 * level statistics from GameManager. onLoadManagedScene builds the statistic rows, the shop rows
 * and the next button, with statistics and shop held in two entities that slide horizontally.
 * touchNext advances the state. Shop purchases take money from GameManager's total, raise one
 * upgrade level and refresh every row. Progress is written to GameActivity.gameDB on each next
 * press, and saving a victory score resets that stored progress before the high-score scene opens.
 */
package GameLevel;

import Items.BuyItemButton;
import Items.HighItem;
import Items.SaveScoreBox;
import Items.ScoreItem;

import Manager.GameManager;
import Manager.ResourceManager;
import Manager.SFXManager;
import Manager.SceneManager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;

import arrasol.dotkich.GameActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 **********************************************************************************************
 * Class Name: Managed End Level
 * Description: End of level screen: level statistics, upgrade shop and victory box
 **********************************************************************************************
 */
public abstract class ManagedEndLevel extends ManagedGameScene {	
	/**
	 * Labels for the six statistic rows; the constructor appends the matching level statistic to
	 * the first three.
	 */
	private static final String[] STAT_NAME = 
		{"Enemies Down:","Headshot:","Health:","Level Money:","Total Money:","Score:"};
	/**
	 * Indexed directly by an upgrade level, so level 7 shows MAX.
	 */
	private static final String[] LEVEL_STRING = 
		{"LEVEL 0","LEVEL 1","LEVEL 2","LEVEL 3","LEVEL 4","LEVEL 5","LEVEL 6","MAX"};
	/**
	 * Shop row labels; row index i is also the id given to each BuyItemButton and read back
	 * through getID in touchItem.
	 */
	private static final String[] SHOP_NAME = 
		{"Ammo:","Reload speed:","Gun power:","Armor:","Grenade:"};
	// Each row's price table, in the order of SHOP_NAME.
	private static final int[][] UPGRADE_MONEY = {GameManager.AMMO_UPGRADE_MONEY, GameManager.RELOAD_UPGRADE_MONEY,
		GameManager.GUN_UPGRADE_MONEY, GameManager.HEALTH_UPGRADE_MONEY, GameManager.SPECIAL_UPGRADE_MONEY};
	
	//-----------------------------------------------------------------------------
	//								Private variables
	//-----------------------------------------------------------------------------
	private static final float cameraW = ResourceManager.getInstance().cameraWidth;
	/**
	 * These statics, like cameraW above, are computed once at class load, so ResourceManager must
	 * already hold camera size, scale and engine before this class is first used.
	 */
	private static final float cameraH = ResourceManager.getInstance().cameraHeight;
	private static final float scaleX = ResourceManager.getScaleX();
	private static final float scaleY = ResourceManager.getScaleY();
	private static final VertexBufferObjectManager vertex = ResourceManager.getInstance().engine.getVertexBufferObjectManager();
	
	//-----------------------------------------------------------------------------
	//								Private Variables
	//-----------------------------------------------------------------------------
	public ManagedEndLevel thisScene = this;
	
	/**
	 * The six statistic rows drawn on screen, each built from the name/score pair at the same
	 * index in statDetails.
	 */
	private ScoreItem[] statItems;
	private HighItem[] statDetails;	
	private BuyItemButton[] buyItems;
	private Text moneyText;
	
	private Text headerText;
	private Sprite nextButton;
	/**
	 * 0 while the statistics panel shows; 1 after the shop has slid in, so the next press starts
	 * the next level.
	 */
	private int state;
	/**
	 * statEntity starts past the right edge and shopEntity past the left edge; both are moved only
	 * by MoveModifiers.
	 */
	private Entity statEntity;
	private Entity shopEntity;
	
	/**
	 * Constructor
	 * @param pLoadingSceneTime
	 */
	public ManagedEndLevel(final float pLoadingSceneTime) {
		super(pLoadingSceneTime);
		// Action-down binding keeps a pressed button receiving the rest of the same touch,
		// including its up event.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		//Create data
		statItems = new ScoreItem[6];
		statDetails = new HighItem[6];
		buyItems = new BuyItemButton[5];
		
		// Rows 0 to 2 show the label plus get_level_stat()[i]; rows 3 to 5 show the label alone.
		// All six take their value from getStat_money()[i].
		for(int i=0; i<6;i++){
			if(i<3){
				statDetails[i] = new HighItem(STAT_NAME[i]
						+GameManager.get_level_stat()[i],GameManager.getStat_money()[i]);
			}
			else{
				statDetails[i] = new HighItem(STAT_NAME[i],GameManager.getStat_money()[i]);
			}
		}
		// Starts in the statistics stage.
		state = 0;
	}
	
	public ManagedEndLevel() {
		// Uses a loading-scene time of 0.5.
		this(0.5f);
	}
	
	//-----------------------------------------------------------------------------
	//	Method
	//-----------------------------------------------------------------------------
	@Override
	public void onLoadManagedScene() {
		//Set background
		Sprite backgroundSprite = new Sprite(0,0,cameraW,cameraH, ResourceManager.menuBackgroundTR,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(backgroundSprite);
		//Show detail score
		statEntity = new Entity(cameraW,50*scaleY);
			for(int i = 0; i<6;i++){
				statItems[i] = new ScoreItem(0,0,cameraW,40*scaleY,
						ResourceManager.shopBarTR, vertex,
						statDetails[i].getName(),
						statDetails[i].getScore());
				// Rows are centred horizontally and spaced at 1.1 times row height: with scaleY 1,
				// 40-high rows land at y 0, 44, 88 and so on.
				statItems[i].setPosition(
						cameraW*0.5f - statItems[0].getWidth()*0.5f, 
						i*statItems[0].getHeight()*1.1f);
				statEntity.attachChild(statItems[i]);
			}
			statEntity.registerEntityModifier(new MoveModifier(0.5f,
					cameraW,0,statEntity.getY(),statEntity.getY()));
		this.attachChild(statEntity);
		//Menu Shop
		shopEntity = new Entity(-cameraW,50*scaleY);	
			moneyText = new Text(0, 0, ResourceManager.font20White,"Money:"+GameManager.getTotalMoney(), 100, vertex);
			moneyText.setPosition(cameraW*0.5f - moneyText.getWidth()*0.5f,
					10*scaleY);
			shopEntity.attachChild(moneyText);
			for(int i = 0; i<5;i++){
				buyItems[i] = new BuyItemButton(0,0,cameraW,40*scaleY,
						ResourceManager.shopBarTR, vertex,i,
						SHOP_NAME[i]){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Rows the player cannot afford return false at once, with no dimming,
						// sound or purchase.
						if(!this.getIsBuy()) return false;
						// Dims while pressed; the purchase fires only on release.
						if(pSceneTouchEvent.isActionDown()) this.setAlpha(0.5f);
						else if(pSceneTouchEvent.isActionUp()) {
							this.setAlpha(1f);
							SFXManager.playEffectSound(GameManager.TOUCH_EF, 1f, 1f);
							touchItem(this.getID());
						}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				// Buy rows start 50*scaleY down, below the money text, with the same 1.1 spacing
				// as the statistic rows.
				buyItems[i].setPosition(
						cameraW*0.5f - buyItems[0].getWidth()*0.5f, 
						50*scaleY + i*buyItems[0].getHeight()*1.1f);
				// The upgrade levels index both the level label and the row's price table.
				buyItems[i].resetItem(LEVEL_STRING[getUpgradeLevels()[i]],
						UPGRADE_MONEY[i][getUpgradeLevels()[i]]+"",checkBuy(i));
				this.registerTouchArea(buyItems[i]);
				shopEntity.attachChild(buyItems[i]);
			}
		this.attachChild(shopEntity);
		//Next button
		nextButton = new Sprite(0,0,scaleX*160,scaleY*50,
				ResourceManager.nextButtonTR, vertex){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) this.setAlpha(0.5f);
				else if(pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1f);
					SFXManager.playEffectSound(GameManager.TOUCH_EF, 1f, 1f);
					touchNext();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Centred horizontally, three button heights above the bottom edge.
		nextButton.setPosition(cameraW*0.5f - nextButton.getWidth()*0.5f, 
				cameraH - nextButton.getHeight()*3);
		this.registerTouchArea(nextButton);
		this.attachChild(nextButton);
		
		// Called after every child and touch area above is in place.
		super.onLoadManagedScene();
	}
	
	/**
	 * Builds a fresh array on each call, in SHOP_NAME order, so index i lines up with
	 * UPGRADE_MONEY[i] and buyItems[i].
	 */
	private int[] getUpgradeLevels(){
		return new int[]{
			GameManager.getAmmoLevel(),
			GameManager.getReloadTimeLevel(),
			GameManager.getGunpowerLevel(),
			GameManager.getHealthPowerLevel(),
			GameManager.getSpecialLevel()
		};
	}
	
	/**
	 * Pays the current-level price of the chosen upgrade and raises that level by one; any other
	 * id changes nothing but still refreshes the rows.
	 */
	private void touchItem(int which){
		switch (which) {
		case 0:
			GameManager.setTotalMoney(GameManager.getTotalMoney()-GameManager.AMMO_UPGRADE_MONEY[GameManager.getAmmoLevel()]);
			GameManager.setAmmoLevel(GameManager.getAmmoLevel()+1);
			break;
		case 1:
			GameManager.setTotalMoney(GameManager.getTotalMoney()-GameManager.RELOAD_UPGRADE_MONEY[GameManager.getReloadTimeLevel()]);
			GameManager.setReloadTimeLevel(GameManager.getReloadTimeLevel()+1);
			break;
		case 2:
			GameManager.setTotalMoney(GameManager.getTotalMoney()-GameManager.GUN_UPGRADE_MONEY[GameManager.getGunpowerLevel()]);
			GameManager.setGunpowerLevel(GameManager.getGunpowerLevel()+1);
			break;
		case 3:
			GameManager.setTotalMoney(GameManager.getTotalMoney()-GameManager.HEALTH_UPGRADE_MONEY[GameManager.getHealthPowerLevel()]);
			GameManager.setHealthPowerLevel(GameManager.getHealthPowerLevel()+1);
			break;
		case 4:
			GameManager.setTotalMoney(GameManager.getTotalMoney()-GameManager.SPECIAL_UPGRADE_MONEY[GameManager.getSpecialLevel()]);
			GameManager.setSpecialLevel(GameManager.getSpecialLevel()+1);
			break;
		default:
			break;
		}
		// All five rows are refreshed because the lower total can turn off other rows. Example:
		// with 500 money, buying a 300 upgrade leaves 200, so a row priced 250 becomes unbuyable.
		int[] items = getUpgradeLevels();
		for(int i = 0; i<5; i++)
			buyItems[i].resetItem(LEVEL_STRING[items[i]],
					UPGRADE_MONEY[i][items[i]]+"",checkBuy(i));
		moneyText.setText("Money:"+GameManager.getTotalMoney());
	}
	
	/**
	 * True only when total money is strictly greater than the current price: 100 money against a
	 * price of 100 returns false. Unknown ids also return false.
	 */
	private boolean checkBuy(int item){
		switch (item) {
		case 0:
			if(GameManager.getTotalMoney() > GameManager.AMMO_UPGRADE_MONEY[GameManager.getAmmoLevel()])return true;
			break;
		case 1:
			if(GameManager.getTotalMoney() > GameManager.RELOAD_UPGRADE_MONEY[GameManager.getReloadTimeLevel()])return true;
			break;
		case 2:
			if(GameManager.getTotalMoney() > GameManager.GUN_UPGRADE_MONEY[GameManager.getGunpowerLevel()])return true;
			break;
		case 3:
			if(GameManager.getTotalMoney() > GameManager.HEALTH_UPGRADE_MONEY[GameManager.getHealthPowerLevel()])return true;
			break;
		case 4:
			if(GameManager.getTotalMoney() > GameManager.SPECIAL_UPGRADE_MONEY[GameManager.getSpecialLevel()])return true;
			break;
		}
		return false;
	}
	
	/**
	 * These lifecycle hooks do nothing here; the scene content is built in onLoadManagedScene.
	 */
	@Override 
	public void onLoadingScreenUnloadAndHidden() {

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

	private Scene LoadingScene;
	private Text LoadingText;
	@Override 
	public Scene onLoadingScreenLoadAndShown() {
		// A separate Scene shown during loading, holding a coloured band and a text.
		LoadingScene =  new Scene();

		Rectangle rect = new Rectangle(0,cameraH*0.5f - (cameraH/16),
			cameraW,cameraH/6,
			ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		rect.setColor(0.105f,0.457f,0.73f);
		LoadingScene.attachChild(rect);	
		// Re-centres the band, which is cameraH/6 tall: with cameraH 480 it is 80 tall and sits at
		// y 200.
		rect.setPosition(
				cameraW*0.5f - rect.getWidth()*0.5f,
				cameraH*0.5f - rect.getHeight()*0.5f);

		LoadingText = new Text(0, 0, 
				ResourceManager.font20White, 
				"Loading...\nstudio.example", 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		LoadingScene.attachChild(LoadingText);
		// The text sits below the band top by half its own height scaled by cameraHeight/800, so
		// exactly half its height when the camera is 800 tall.
		LoadingText.setPosition(
				cameraW*0.5f - LoadingText.getWidth()*0.5f, 
				rect.getY()+ LoadingText.getHeight()*0.5f*ResourceManager.getInstance().cameraHeight/800.0f);

		return LoadingScene;
	}

	/**
	 * Method: Back to menu
	 */
	public void backMenu(){
		// Drops the row arrays before the main menu is shown.
		statItems = null;
		statDetails = null;
		buyItems = null;
		System.gc();
		SceneManager.getInstance().showMainMenu();
	}
	
	//--------------------------------------------------------------------------------------------------------------
	// Next button touch
	//--------------------------------------------------------------------------------------------------------------
	private void touchNext(){
		// First press: before level 12 the shop opens and state becomes 1; otherwise the victory
		// box shows and state stays 0.
		if(state == 0){
			if(GameManager.getCurrentLevel()<12)
				{
				state = 1;
				showShop();
				}
			else showVictory();
		}
		else {
			// Second press advances and resets the level, then loads a fresh GameLevel_2 scene.
			GameManager.setLevel(GameManager.getCurrentLevel()+1);
			GameManager.resetLevel();
			SceneManager.getInstance().showScene(new GameLevel_2());
		}
		// Saves progress on every press; the first press stores the current level, the second
		// stores the level just advanced to.
		GameActivity.gameDB.updateContinue(
				GameManager.getCurrentLevel(),
				GameManager.getTotalScore(),
				GameManager.getAmmoLevel(),
				GameManager.getReloadTimeLevel(),
				GameManager.getGunpowerLevel(),
				GameManager.getHealthPowerLevel(),
				GameManager.getSpecialLevel());
	}
	
	private void showShop(){
		// Slides the statistics out to the right while the shop slides in from the left to x 0, y
		// 0.
		statEntity.registerEntityModifier(new MoveModifier(0.5f,
				0,cameraW,scaleY*50,scaleY*50));
		shopEntity.registerEntityModifier(new MoveModifier(0.5f,
				-cameraW,0,0,0));
	}
	
	@Override
	public void onUnloadScene() {
		// The clearing is posted to the engine's update thread instead of running on the calling
		// thread.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				thisScene.detachChildren();
				thisScene.clearTouchAreas();
				thisScene.clearUpdateHandlers();
			}
		});
		
	}
	
	private void showVictory(){
		// Statistics slide out to the right; the save box is built past the right edge and slides
		// in to the horizontal centre.
		statEntity.registerEntityModifier(new MoveModifier(0.5f,
				0,cameraW,scaleY*50,scaleY*50));
		SaveScoreBox saveBox = new SaveScoreBox(
				cameraW,cameraH*0.5f-cameraH*0.25f,
				cameraH,cameraH*0.5f,
				ResourceManager.messageBoxTR, vertex,
				"Congratulation! You are "+" victorious\n" +
				"you've got "+GameManager.getTotalScore()+" pts, save it?", this);
		saveBox.registerEntityModifier(new MoveModifier(0.5f,cameraW,
				cameraW*0.5f - saveBox.getWidth()*0.5f,saveBox.getY(),saveBox.getY()));
		this.attachChild(saveBox);
		// Moves the next button to x = cameraW, past the right edge of the camera.
		nextButton.setX(cameraW);
	}

	public void saveScore(){
		// Posted to the activity's UI thread, where Android dialogs and views must be built.
		ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				AlertDialog.Builder adb = new AlertDialog.Builder(ResourceManager.getInstance().activity);
				adb.setTitle("Enter your name:");        
				final EditText editText = new EditText(ResourceManager.getInstance().activity);
				editText.setGravity(Gravity.TOP);
				adb.setPositiveButton("Done",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Input is trimmed, so an empty or blank name is stored as Noname.
								String name = editText.getText().toString().trim();
								if(name.equalsIgnoreCase("")) {
									name="Noname";
								}
								GameActivity.gameDB.insertScore(name, GameManager.getTotalScore());
								dialog.cancel();
								statItems = null;
								statDetails = null;
								buyItems = null;
								// After the score is stored, the saved continue data is reset to
								// level 1, score 0 and upgrade levels 1.
								GameActivity.gameDB.updateContinue(1, 0, 1, 1, 1, 1, 1);
								System.gc();
								SceneManager.getInstance().showScene(new HightScore());
							}});
				// Not cancelable, so the dialog closes only through Done.
				adb.setCancelable(false);
				adb.setView(editText);
				adb.show();
			}
		});
	}
}
