/*
 * Holds the game's textures and fonts as static fields on one eagerly created instance, together
 * with the activity, engine, camera size and scale factors that setup stores. setup must run
 * before any load call, because every image is read through the stored activity's assets and
 * texture manager, and every font through the stored engine. loadMenuResource, loadGameResource
 * and loadSharedResouce fill a field only while it is still null, so repeated calls never load the
 * same asset twice. Each image goes into its own atlas sized exactly to it, either as a single
 * region or cut into a grid of tiles.
 */
package Manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import arrasol.dotkich.GameActivity;
import arrasol.dotkich.GameSmoothCamera;
import arrasol.dotkich.SwitchableEngine;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;

public class ResourceManager {
	/**
	 * Texture fields stay null until the load method that assigns them has run, so code reading
	 * them earlier gets null.
	 */
	public static TiledTextureRegion titleTextTTR;
	public static TiledTextureRegion enemyTTR;
	// Menu
	public static TiledTextureRegion buttonMenuTTR;

	/**
	 * Created and loaded by loadFontResource, which both loadMenuResource and loadSharedResouce
	 * call.
	 */
	public static Font fontMenuButton;
	public static Font font22Black;
	public static Font font30White;
	public static Font font20White;
	public static TiledTextureRegion messageButtonTTR;
	public static TiledTextureRegion soundButtonTTR;
	public static TiledTextureRegion musicButtonTTR;
	public static TextureRegion messageBoxTR;
	public static ITextureRegion shopBarTR;

	// Mainmenu
	public static TextureRegion menuBackgroundTR;
	public static TextureRegion helpBackgroundTR;
	public static ITextureRegion nextButtonTR;
	public static TextureRegion reloadButtonTR;
	public static TextureRegion headShotTR;

	// Gameplay
	public static TextureRegion targetTR;

	public static TextureRegion backgroundMap1TR;
	public static TextureRegion objectMap1TR;

	public static TextureRegion backgroundMap2TR;
	public static TextureRegion objectMap2TR;

	public static TextureRegion backgroundMap3TR;
	public static TextureRegion objectMap3TR;

	public static TextureRegion backgroundMap4TR;
	public static TextureRegion objectMap4TR;

	public static TextureRegion backgroundMap5TR;
	public static TextureRegion objectMap5TR;

	public static TextureRegion backgroundMap6TR;
	public static TextureRegion objectMap6TR;

	public static TiledTextureRegion playerGunTTR;
	public static TextureRegion sky1TR;
	public static TextureRegion bulletCounterTR;
	public static ITextureRegion timerCounterTR;
	public static TextureRegion healthBarRedTR;
	public static TextureRegion healthGreenTR;
	public static ITextureRegion upgradeButtonTR;
	public static TextureRegion planeTR;
	public static TextureRegion airSupportTR;

	// FX
	public static TiledTextureRegion fireTTR;
	public static TiledTextureRegion flashBoomTTR;
	public static TiledTextureRegion bloodTTR;

	/**
	 * Stored by setup. Both atlas helpers read assets and the texture manager through this
	 * activity, and loadFontResource uses the engine's font and texture managers.
	 */
	public GameActivity activity;
	public Context context;
	public SwitchableEngine engine;

	/**
	 * Scale factors passed to setup as raX and raY, and returned by getScaleX and getScaleY.
	 */
	public float scaleX;
	public float scaleY;

	public float cameraWidth;
	public float cameraHeight;

	public boolean inGame;

	/**
	 * Passed to every atlas created here, so all textures use bilinear filtering.
	 */
	private static final TextureOptions mNormalTextureOption = TextureOptions.BILINEAR; // TEXTURE quality

	/**
	 * Created when the class initialises, and the private constructor keeps it the only instance.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	private ResourceManager() {
	}

	// ---------------------------------------------
	// Call method
	// ---------------------------------------------

	public static void setup(final GameActivity pActivity,
			final Context pContext, final SwitchableEngine pEngine,
			float cameraW, float cameraH, float raX, float raY) {
		// Only references and numbers are stored here and nothing is loaded, so this must come
		// before every load call.
		getInstance().activity = pActivity;
		getInstance().context = pContext;
		getInstance().engine = pEngine;
		getInstance().cameraWidth = cameraW;
		getInstance().cameraHeight = cameraH;
		getInstance().scaleX = raX;
		getInstance().scaleY = raY;
	}

	/**
	 * Menu textures are loaded before the fonts, and both steps skip anything already loaded.
	 */
	public static void loadMenuResource() {
		getInstance().loadMenuTextureResource();
		getInstance().loadFontResource();

	}

	public static void loadGameResource() {
		getInstance().loadGameTextureResource();
	}

	/**
	 * Runs only the font step, the same one loadMenuResource runs after its textures, so whichever
	 * of the two runs first creates the fonts.
	 */
	public static void loadSharedResouce() {
		getInstance().loadFontResource();
	}

	// ---------------------------------------------
	// GET functions
	// ---------------------------------------------

	public static Activity getActivity() {
		return getInstance().activity;
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static float getScaleX() {
		return getInstance().scaleX;
	}

	public static float getScaleY() {
		return getInstance().scaleY;
	}

	// ---------------------------------------------
	// LOAD RESOURCE
	// ---------------------------------------------

	private void loadMenuTextureResource() {
		// Each field is loaded only while it is null, so calling this again keeps the regions
		// already created.
		if (menuBackgroundTR == null)
			menuBackgroundTR = getLimitableTR("gfx/GameBackground.jpg",
					mNormalTextureOption);
		if (helpBackgroundTR == null)
			helpBackgroundTR = getLimitableTR("gfx/Menu/HelpBackground.jpg",
					mNormalTextureOption);
		// The menu button sheet is cut into 1 column and 4 rows, giving tiles 0 to 3 from top to
		// bottom. The sound and music sheets are 2 columns by 1 row, giving two side-by-side
		// tiles.
		if (buttonMenuTTR == null)
			buttonMenuTTR = getLimitableTTR("gfx/Menu/MenuButton.png", 1, 4,
					mNormalTextureOption);
		if (soundButtonTTR == null)
			soundButtonTTR = getLimitableTTR("gfx/Menu/SoundButton.png", 2, 1,
					mNormalTextureOption);
		if (musicButtonTTR == null)
			musicButtonTTR = getLimitableTTR("gfx/Menu/MusicButton.png", 2, 1,
					mNormalTextureOption);
		if (messageBoxTR == null)
			messageBoxTR = getLimitableTR("gfx/GamePlay/MessageBox.png",
					mNormalTextureOption);
		if (messageButtonTTR == null)
			messageButtonTTR = getLimitableTTR("gfx/GamePlay/MessageButton.png",
					2, 1, mNormalTextureOption);
		if (shopBarTR == null)
			shopBarTR = getLimitableTR("gfx/GamePlay/ShopBar.png",
					mNormalTextureOption);
		if (nextButtonTR == null)
			nextButtonTR = getLimitableTR("gfx/GamePlay/NextButton.png",
					mNormalTextureOption);
	}

	private void loadGameTextureResource() {

		// The same null-guarded pattern as the menu loader. The grid sizes decide each tiled
		// region's frame count: the enemy sheet at 6 by 1 gives 6 frames in one row, and the gun
		// sheet at 3 by 2 gives 6 frames in two rows.
		if (targetTR == null)
			targetTR = getLimitableTR("gfx/GamePlay/Target.png",
					mNormalTextureOption);
		if (enemyTTR == null)
			enemyTTR = getLimitableTTR("gfx/GamePlay/Enemy.png", 6, 1,
					mNormalTextureOption);
		if (playerGunTTR == null)
			playerGunTTR = getLimitableTTR("gfx/GamePlay/PlayerGun.png", 3, 2,
					mNormalTextureOption);
		if (sky1TR == null)
			sky1TR = getLimitableTR("gfx/GamePlay/Sky1.png",
					mNormalTextureOption);
		if (bulletCounterTR == null)
			bulletCounterTR = getLimitableTR(
					"gfx/GamePlay/BulletCounterBack.png", mNormalTextureOption);
		if (timerCounterTR == null)
			timerCounterTR = getLimitableTR("gfx/GamePlay/TimerCounterBack.png",
					mNormalTextureOption);
		if (healthBarRedTR == null)
			healthBarRedTR = getLimitableTR("gfx/GamePlay/HealthBarRed.png",
					mNormalTextureOption);
		if (healthGreenTR == null)
			healthGreenTR = getLimitableTR("gfx/GamePlay/HealthBarGreen.png",
					mNormalTextureOption);
		if (fireTTR == null)
			fireTTR = getLimitableTTR("gfx/GamePlay/Fire.png", 3, 1,
					mNormalTextureOption);
		if (flashBoomTTR == null)
			flashBoomTTR = getLimitableTTR("gfx/GamePlay/FlashBoom.png", 3, 1,
					mNormalTextureOption);
		if (bloodTTR == null)
			bloodTTR = getLimitableTTR("gfx/GamePlay/Blood.png", 3, 1,
					mNormalTextureOption);
		if (titleTextTTR == null)
			titleTextTTR = getLimitableTTR("gfx/GamePlay/TitleText.png", 1, 3,
					mNormalTextureOption);
		if (upgradeButtonTR == null)
			upgradeButtonTR = getLimitableTR("gfx/GamePlay/UpgradeButton.png",
					mNormalTextureOption);
		if (planeTR == null)
			planeTR = getLimitableTR("gfx/GamePlay/Plane.png",
					mNormalTextureOption);
		// headShotTR and reloadButtonTR are declared among the menu fields but are assigned only
		// here, so they stay null until this game loader runs.
		if (headShotTR == null)
			headShotTR = getLimitableTR("gfx/GamePlay/HeadShot.png",
					mNormalTextureOption);
		if (reloadButtonTR == null)
			reloadButtonTR = getLimitableTR("gfx/GamePlay/ReloadButton.png",
					mNormalTextureOption);
		if (airSupportTR == null)
			airSupportTR = getLimitableTR("gfx/GamePlay/AirSupport.png",
					mNormalTextureOption);
	}

	/**
	 * Each font gets its own 256 by 256 texture and is loaded right after it is created. The four
	 * blocks differ only in size, weight and colour, and font20White is the one that uses the
	 * normal, not bold, default typeface.
	 */
	private void loadFontResource() {
		if (fontMenuButton == null) {
			// The true argument requests antialiased glyphs, and the colour is given as an ABGR
			// packed int.
			fontMenuButton = FontFactory.create(engine.getFontManager(),
					engine.getTextureManager(), 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24,
					true, Color.WHITE_ABGR_PACKED_INT);
			fontMenuButton.load();
		}
		if (font22Black == null) {
			font22Black = FontFactory.create(engine.getFontManager(),
					engine.getTextureManager(), 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 22,
					true, Color.BLACK_ABGR_PACKED_INT);
			font22Black.load();
		}
		if (font30White == null) {
			font30White = FontFactory.create(engine.getFontManager(),
					engine.getTextureManager(), 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30,
					true, Color.WHITE_ABGR_PACKED_INT);
			font30White.load();
		}
		if (font20White == null) {
			font20White = FontFactory.create(engine.getFontManager(),
					engine.getTextureManager(), 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 20,
					true, Color.WHITE_ABGR_PACKED_INT);
			font20White.load();
		}
	}

	// ---------------------------------------------
	// METHOD attach
	// ---------------------------------------------

	/**
	 * Loads an asset into its own atlas sized to the image.
	 * 
	 * @param pTextureRegionPath
	 *            path below the asset base path
	 * @return TextureRegion
	 */
	public static TextureRegion getLimitableTR(String pTextureRegionPath,
			TextureOptions pTextureOptions) {
		// The full asset path is the factory's current asset base path plus the given relative
		// path. This method reads the activity through the static INSTANCE, so setup must already
		// have stored it.
		final IBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource
				.create(INSTANCE.activity.getAssets(),
						BitmapTextureAtlasTextureRegionFactory
								.getAssetBasePath() + pTextureRegionPath);
		// Sizing the atlas to the source's own width and height means the image fills it exactly
		// and nothing else is packed into it.
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(
				INSTANCE.activity.getTextureManager(),
				source.getTextureWidth(), source.getTextureHeight(),
				pTextureOptions);
		// The region spans the whole atlas from the origin, and false marks it as not rotated.
		final TextureRegion textureRegion = new TextureRegion(
				bitmapTextureAtlas, 0, 0, source.getTextureWidth(),
				source.getTextureHeight(), false) {
			@Override
			public void updateUV() {
				super.updateUV();
			}
		};
		// The source is placed at the origin to match the region's coordinates. load hands the
		// atlas to the texture manager before the region is returned.
		bitmapTextureAtlas.addTextureAtlasSource(source, 0, 0);
		bitmapTextureAtlas.load();
		return textureRegion;
	}

	/**
	 * Loads an asset into its own atlas and cuts it into a grid of tiles.
	 * 
	 * @param pTiledTextureRegionPath
	 *            path below the asset base path
	 * @param pColumns
	 * @param pRows
	 * @return TiledTextureRegion
	 */
	private TiledTextureRegion getLimitableTTR(String pTiledTextureRegionPath,
			int pColumns, int pRows, TextureOptions pTextureOptions) {
		// Uses the same atlas set-up as getLimitableTR, but as an instance method that reads the
		// activity field directly.
		final IBitmapTextureAtlasSource mTextureSource = AssetBitmapTextureAtlasSource
				.create(activity.getAssets(), BitmapTextureAtlasTextureRegionFactory
						.getAssetBasePath() + pTiledTextureRegionPath);
		final BitmapTextureAtlas mTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), mTextureSource
						.getTextureWidth(),
				mTextureSource.getTextureHeight(), pTextureOptions);
		// One slot per tile, so the array length is columns times rows.
		ITextureRegion[] mTextureRegions = new ITextureRegion[pColumns * pRows];

		// Integer division floors the tile size. With a 100-pixel-wide image and 3 columns, each
		// tile is 33 pixels wide, tiles start at x 0, 33 and 66, and the last pixel column is
		// never covered.
		int tileWidth = mTextureAtlas.getWidth() / pColumns;
		int tileHeight = mTextureAtlas.getHeight() / pRows;

		// Cut the atlas into tiles, indexed row by row
		for (int column = 0; column < pColumns; column++) {
			for (int row = 0; row < pRows; row++) {
				// The index is row-major. With 3 columns and 2 rows, the tile at column 1, row 1
				// gets index 1*3+1 = 4 and starts at x = tileWidth, y = tileHeight.
				int index = row * pColumns + column;
				int x = column * tileWidth;
				int y = row * tileHeight;
				mTextureRegions[index] = new TextureRegion(mTextureAtlas, x, y,
						tileWidth, tileHeight, false) {
					@Override
					public void updateUV() {
						super.updateUV();
					}
				};
			}
		}

		// The tiled region takes the array in index order, so frame numbers run left to right
		// along each row and then move down to the next row.
		TiledTextureRegion mTiledTextureRegion = new TiledTextureRegion(
				mTextureAtlas, false, mTextureRegions);
		// The tile regions are computed from the atlas size alone, so the source is attached and
		// the atlas loaded only after they all exist.
		mTextureAtlas.addTextureAtlasSource(mTextureSource, 0, 0);
		mTextureAtlas.load();
		return mTiledTextureRegion;
	}

	/**
	 * Applies the bilinear option, and fileName is taken as relative to the asset base path.
	 */
	public TiledTextureRegion getTTR(final String fileName, int col, int row) {
		return getLimitableTTR(fileName, col, row, mNormalTextureOption);
	}

	public TextureRegion getTR(final String fileName) {
		return getLimitableTR(fileName, mNormalTextureOption);
	}

	public static SwitchableEngine getEngine() {
		return getInstance().engine;
	}

	/**
	 * Casts the engine's camera, so the engine must have been built with a GameSmoothCamera,
	 * otherwise this throws ClassCastException.
	 */
	public static GameSmoothCamera getCamera() {
		return (GameSmoothCamera) getInstance().engine.getCamera();
	}

}
