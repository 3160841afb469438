/*
 * Holds the game's session state in one lazily created shared instance, which static methods read
 * and write: score, sound volume, per-level counters, money and the five upgrade levels.
 * resetAllVariable starts a new run. resetLevel turns the current upgrade levels into live ammo,
 * reload, power, health and special values by indexing the upgrade tables. levelDone converts the
 * level's counters into money and score. Most accessors dereference the instance without creating
 * it, so getInstance, or an accessor that goes through it, must run first.
 */
package Manager;

import android.content.Intent;
import android.net.Uri;

public class GameManager {

	/**
	 * Created on the first getInstance call; accessors that read INSTANCE directly throw
	 * NullPointerException before that.
	 */
	private static GameManager INSTANCE;
	private int gameScore, gameState;
	private int gold;

	public static final int BOARD_W = 13, BOARD_H = 4, LEVEL_1_POS = 19,
			TOTAL_LETTERS = 26, HURT_EF = 0, HEAD_SHOOT_EF = 1, BOOM_EF = 2,
			WIN_LEVEL_EF = 3, LOSE_EF = 4, TOUCH_EF = 5, LETTER_CLOSE = 0,
			LETTER_FACE = 1, M16_SHOOT=0, AK_SHOOT=1;
	private static final String MY_GAME_LINK = "market://details?id=example.game",
			MY_FB_LINK = "https://www.facebook.com/ExampleStudioGame",
			MY_ARRASOL_LINK = "https://play.google.com/store/apps/developer?id=ExampleStudio";
	/**
	 * changeSound only ever stores 0 or 1 here.
	 */
	private float soundVolume = 1;

	private int ammoLen, ammoPower, reloadTime, super_power, rocket,
			levelTime, bulletHit, enemyDown, bulletUsed, headShot, currentLevel;

	private int totalScore;

	// money calculation

	private int levelMoney, totalMoney;
	/**
	 * Null until levelDone first runs, then the six-slot array built by get_level_stat_money.
	 */
	private int[] stat_money;

	// up-grade status

	private int ammoLevel, reloadTimeLevel, ammopowerLevel, healthPowerLevel,
			specialLevel, enemy_health;

	// up-grade properties

	public static final int[] AMMO_UPGRADE = { 0, 10, 15, 30, 40, 50, 60, 80 };
	/**
	 * Like every upgrade table, it has eight entries indexed by an upgrade level from 0 to 7;
	 * resetLevel indexes these directly, so a level outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] RELOAD_UPGRADE = { 0, 60, 50, 40, 30, 20, 10, 5 };
	public static final int[] GUN_UPGRADE = { 0, 1, 2, 3, 4, 5, 6, 7 };
	public static final int[] HEALTH_UPGRADE = { 0, 50, 100, 120, 140, 160,
			180, 200 };
	public static final int[] SPECIAL_UPGRADE = { 0, 1, 2, 3, 4, 5, 6, 10 };
	/**
	 * Indexed by the same upgrade level as the matching value table; entry 0 costs nothing.
	 */
	public static final int[] AMMO_UPGRADE_MONEY = {0,500,1000,2000,4000,6000,10000,15000};
	public static final int[] RELOAD_UPGRADE_MONEY = {0,500,1000,2000,4000,6000,10000,15000};
	public static final int[] GUN_UPGRADE_MONEY = {0,500,1000,2000,4000,6000,10000,15000};
	public static final int[] HEALTH_UPGRADE_MONEY = {0,500,1000,2000,4000,6000,10000,15000};
	public static final int[] SPECIAL_UPGRADE_MONEY = {0,500,1000,2000,4000,6000,10000,15000};

	// enemy properties

	public static final int[] ENEMY_SPEED_APPEAR = {0,15,10,8,13,8,6,5,12,5,4,4,6};

	public static GameManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameManager();
		}

		return INSTANCE;
	}

	public static int getGameState() {
		return INSTANCE.gameState;
	}

	public void setGameState(int gameState) {
		this.gameState = gameState;
	}

	public static int getGameScore() {
		return INSTANCE.gameScore;
	}

	public void setGameScore(int gameScore) {
		this.gameScore = gameScore;
	}

	/**
	 * The first call, setTotalScore, goes through getInstance and so creates the instance before
	 * setLevel and the other setters that dereference INSTANCE directly. Putting one of those
	 * first would throw on a fresh start. Upgrade levels restart at 1, so index 0 of each table is
	 * never reached from here. Gold, gameScore, headShot and totalMoney are left as they were.
	 */
	public static void resetAllVariable() {
		setTotalScore(0);
		setLevel(1);
		setRocket(0);
		setLevelTime(90);
		setBulletHit(0);
		setEnemyDown(0);
		setEnemy_health(7);
		setAmmoLevel(1);
		setReloadTimeLevel(1);
		setGunpowerLevel(1);
		setHealthPowerLevel(1);
		setSpecialLevel(1);
		setTotalScore(0);
	}

	/**
	 * Any nonzero volume becomes 0, and 0 becomes 1.
	 */
	public static void changeSound() {
		if (INSTANCE.soundVolume == 0)
			INSTANCE.soundVolume = 1;
		else
			INSTANCE.soundVolume = 0;
	}

	/**
	 * Adds to gameScore only, which is kept apart from the totalScore built up in
	 * get_level_stat_money.
	 */
	public static void addScore(int sc) {
		INSTANCE.gameScore += sc;
	}

	public static int getCurrentLevel() {
		return INSTANCE.currentLevel;
	}

	public static void setLevel(int current) {
		INSTANCE.currentLevel = current;
	}

	/**
	 * Only the per-level counters are cleared; rocket, gold and totalMoney carry over into the
	 * next level.
	 */
	public static void resetLevel() {
		INSTANCE.bulletUsed = 0;
		INSTANCE.enemyDown = 0;
		INSTANCE.bulletHit = 0;
		// Level 12 gets 120 seconds and every other level gets 90.
		if(getCurrentLevel()==12)
			INSTANCE.levelTime=120;
		else
			INSTANCE.levelTime=90;
		INSTANCE.levelMoney = 0;
		INSTANCE.headShot = 0;

		// These lookups must run after the upgrade levels are set. With every level at 1 after
		// resetAllVariable, they give ammo 10, reload 60, power 1, health 50 and special 1.
		setAmmoLen(AMMO_UPGRADE[getAmmoLevel()]);
		setReloadTime(RELOAD_UPGRADE[getReloadTimeLevel()]);
		setAmmoPower(GUN_UPGRADE[getGunpowerLevel()]);
		setPlayerHealth(HEALTH_UPGRADE[getHealthPowerLevel()]);
		setSuper_power(SPECIAL_UPGRADE[getSpecialLevel()]);

	}

	public static void addBulletUsed(int num) {
		INSTANCE.bulletUsed += num;
	}

	public static int getBulletUsed() {
		return INSTANCE.bulletUsed;
	}

	public static String getGameLink() {
		return MY_GAME_LINK;
	}

	public static String getArrasolLink() {
		return MY_ARRASOL_LINK;
	}

	public static String getFBLink() {
		return MY_FB_LINK;
	}

	public static void clickLink(String link) {

		// ACTION_VIEW lets the system choose the app for the URI's scheme; if no app can handle
		// it, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		ResourceManager.getActivity().startActivity(intent);
	}

	public static int getGold() {
		return INSTANCE.gold;
	}

	public static void setGold(int gold) {
		INSTANCE.gold = gold;
	}

	public static int getPlayerHealth() {
		return INSTANCE.playerHealth;
	}

	public static void setPlayerHealth(int playerHealth) {
		INSTANCE.playerHealth = playerHealth;
	}

	/**
	 * Filled by resetLevel from HEALTH_UPGRADE, and read as health remaining when the level's
	 * stats are built.
	 */
	private int playerHealth;

	public static int getAmmoLen() {
		return INSTANCE.ammoLen;
	}

	public static void setAmmoLen(int ammoLen) {
		INSTANCE.ammoLen = ammoLen;
	}

	public static int getAmmoPower() {
		return INSTANCE.ammoPower;
	}

	public static void setAmmoPower(int ammoPower) {
		INSTANCE.ammoPower = ammoPower;
	}

	public static int getReloadTime() {
		return INSTANCE.reloadTime;
	}

	public static void setReloadTime(int reloadTime) {
		INSTANCE.reloadTime = reloadTime;
	}

	public static int getSuper_power() {
		return INSTANCE.super_power;
	}

	public static void setSuper_power(int super_power) {
		INSTANCE.super_power = super_power;
	}

	public static int getRocket() {
		return INSTANCE.rocket;
	}

	public static void setRocket(int rocket) {
		INSTANCE.rocket = rocket;
	}

	public static int getLevelTime() {
		return INSTANCE.levelTime;
	}

	public static void setLevelTime(int levelTime) {
		INSTANCE.levelTime = levelTime;
	}

	public static int getBulletHit() {
		return INSTANCE.bulletHit;
	}

	public static void setBulletHit(int bulletHit) {
		INSTANCE.bulletHit = bulletHit;
	}

	public static int getEnemyDown() {
		return INSTANCE.enemyDown;
	}

	public static void setEnemyDown(int enemyDown) {
		INSTANCE.enemyDown = enemyDown;
	}

	public static int[] get_level_stat() {
		// enemy down,headshot,health remain,rocket used,rocket get

		int[] stat = { getEnemyDown(), getHeadShot(), getPlayerHealth(), 0, 0 };
		// Slots 3 and 4 are always 0 here.
		return stat;
	}

	/**
	 * Each call has side effects: it adds the level's money to totalMoney, then adds totalMoney to
	 * totalScore. It must therefore run once per level, which levelDone does.
	 */
	public static int[] get_level_stat_money() {
		// enemy down,headshot,health remain,totalstat,total gold collected
		int[] stat = new int[6];
		// Worked example: at level 3 with 10 enemies down, 2 headshots and 100 health, slot 0 is
		// 10*7 + 2*13 = 96, slot 1 is 2*11 = 22 and slot 2 is 500, so slot 3 is 618, plus the
		// bounty of any plane shot down, which the level already added to levelMoney. Headshots
		// are paid in both slot 0 and slot 1.
		stat[0] = getEnemyDown() * (getCurrentLevel() + 4) + getHeadShot()
				* (getCurrentLevel() + 10);
		stat[1] = getHeadShot() * (getCurrentLevel() + 8);
		stat[2] = getPlayerHealth() * 5;
		// getLevelMoney is the money gathered during play before this call; the next line replaces
		// it with the level's full total.
		stat[3] = stat[0] + stat[1] + stat[2] + getLevelMoney();
		setLevelMoney(stat[3]);
		setTotalMoney(getTotalMoney() + getLevelMoney());
		stat[4] = getTotalMoney();
		// The score grows by the cumulative money, not just this level's. With 1000 already banked
		// and 618 earned, totalMoney becomes 1618 and totalScore rises by 1618.
		setTotalScore(getTotalScore() + getTotalMoney());
		// Slot 5 is the score, shown as "Score:".
		stat[5] = getTotalScore();

		return stat;
	}

	/**
	 * Keeps the result so readers can use getStat_money; calling get_level_stat_money again would
	 * repeat the money and score additions.
	 */
	public static void levelDone() {
		// money calculation, result kept as the level's stat

		setStat_money(get_level_stat_money());
	}

	public static int getTotalMoney() {
		return getInstance().totalMoney;
	}

	public static void setTotalMoney(int totalMoney) {
		getInstance().totalMoney = totalMoney;
	}

	public static int getLevelMoney() {
		return getInstance().levelMoney;
	}

	public static void setLevelMoney(int levelMoney) {
		getInstance().levelMoney = levelMoney;
	}

	public static int[] getStat_money() {
		return getInstance().stat_money;
	}

	public static void setStat_money(int[] stat_money) {
		getInstance().stat_money = stat_money;
	}

	public static int getAmmoLevel() {
		return getInstance().ammoLevel;
	}

	public static void setAmmoLevel(int ammoLevel) {
		getInstance().ammoLevel = ammoLevel;
	}

	public static int getReloadTimeLevel() {
		return getInstance().reloadTimeLevel;
	}

	public static void setReloadTimeLevel(int reloadTimeLevel) {
		getInstance().reloadTimeLevel = reloadTimeLevel;
	}

	public static int getGunpowerLevel() {
		return getInstance().ammopowerLevel;
	}

	public static void setGunpowerLevel(int ammopowerLevel) {
		getInstance().ammopowerLevel = ammopowerLevel;
	}

	public static int getHealthPowerLevel() {
		return getInstance().healthPowerLevel;
	}

	public static void setHealthPowerLevel(int healthPowerLevel) {
		getInstance().healthPowerLevel = healthPowerLevel;
	}

	public static int getSpecialLevel() {
		return getInstance().specialLevel;
	}

	public static void setSpecialLevel(int specialLevel) {
		getInstance().specialLevel = specialLevel;
	}

	public static int getEnemy_health() {
		return getInstance().enemy_health;
	}

	/**
	 * Private, and only resetAllVariable sets it, always to 7.
	 */
	private static void setEnemy_health(int enemy_health) {
		getInstance().enemy_health = enemy_health;
	}

	public static int getHeadShot() {
		return getInstance().headShot;
	}

	public static void setHeadShot(int headShot) {
		getInstance().headShot = headShot;
	}

	public static int getTotalScore() {
		return getInstance().totalScore;
	}

	public static void setTotalScore(int totalScore) {
		getInstance().totalScore = totalScore;
	}

}
