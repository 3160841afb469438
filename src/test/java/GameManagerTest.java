/*
 * Drives GameManager's static state without Android. Each test starts from a reset game with no
 * money and the level settings rebuilt. It then checks upgrade levels against their values, the
 * level time, the per-level money array and how levelDone adds to the totals.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Manager.GameManager;

import org.junit.Before;
import org.junit.Test;

/** The level's settings and money, without Android. */
public class GameManagerTest {

	@Before
	public void newGame() {
		// Called first so the shared instance exists before its state is reset.
		GameManager.getInstance();
		GameManager.resetAllVariable();
		GameManager.setTotalMoney(0);
		GameManager.resetLevel();
	}

	@Test
	public void resetLevelReadsEachUpgradeAtItsLevelAndClearsTheLevelCounters() {
		GameManager.setAmmoLevel(2);
		GameManager.setReloadTimeLevel(3);
		GameManager.setGunpowerLevel(4);
		GameManager.setHealthPowerLevel(5);
		GameManager.setSpecialLevel(7);
		GameManager.setLevel(5);
		GameManager.addBulletUsed(12);
		GameManager.setEnemyDown(4);
		GameManager.setBulletHit(9);
		GameManager.setHeadShot(2);
		GameManager.setLevelMoney(500);
		GameManager.resetLevel();
		// From the levels set: ammo 2 gives 15, reload 3 gives 40, gun 4 gives power 4, health 5
		// gives 160 and special 7 gives 10.
		assertEquals(15, GameManager.getAmmoLen());
		assertEquals(40, GameManager.getReloadTime());
		assertEquals(4, GameManager.getAmmoPower());
		assertEquals(160, GameManager.getPlayerHealth());
		assertEquals(10, GameManager.getSuper_power());
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0 }, new int[] { GameManager.getBulletUsed(), GameManager.getEnemyDown(),
				GameManager.getBulletHit(), GameManager.getHeadShot(), GameManager.getLevelMoney() });
		// Levels 5 and 11 get 90 and level 12 gets 120.
		assertEquals(90, GameManager.getLevelTime());
		GameManager.setLevel(12);
		GameManager.resetLevel();
		assertEquals(120, GameManager.getLevelTime());
		GameManager.setLevel(11);
		GameManager.resetLevel();
		assertEquals(90, GameManager.getLevelTime());
	}

	@Test
	public void levelMoneyPaysKillsHeadshotsAndHealthKeepsThePlaneBountyAndSlotFiveIsTheScore() {
		GameManager.setLevel(3);
		GameManager.setEnemyDown(10);
		GameManager.setHeadShot(2);
		GameManager.setPlayerHealth(100);
		GameManager.setLevelMoney(300);
		GameManager.setTotalMoney(1000);
		GameManager.setTotalScore(5000);
		// 10*7 + 2*13, 2*11, 100*5, their sum plus the plane's 300, the money and the score.
		assertArrayEquals(new int[] { 96, 22, 500, 918, 1918, 6918 }, GameManager.get_level_stat_money());
		// The level total, 96 + 22 + 500 + 300 = 918, is also stored as the level money.
		assertEquals(918, GameManager.getLevelMoney());
	}

	@Test
	public void levelDoneAddsEachFinishedLevelToTheTotalsOnce() {
		GameManager.setEnemyDown(3);
		GameManager.setHeadShot(1);
		GameManager.setPlayerHealth(40);
		// At level 1: 3*5 + 11 = 26 for kills, 9 for the headshot and 40*5 = 200 for health, 235
		// in all, which both the money and the score take.
		GameManager.levelDone();
		assertArrayEquals(new int[] { 26, 9, 200, 235, 235, 235 }, GameManager.getStat_money());
		GameManager.setLevel(2);
		GameManager.resetLevel();
		GameManager.setEnemyDown(2);
		GameManager.setPlayerHealth(10);
		GameManager.levelDone();
		// Level 2 pays 6 a kill: 12 + 50 = 62, money 235 + 62 = 297, score 235 + 297 = 532.
		assertArrayEquals(new int[] { 12, 0, 50, 62, 297, 532 }, GameManager.getStat_money());
		assertEquals(297, GameManager.getTotalMoney());
		assertEquals(532, GameManager.getTotalScore());
	}
}
