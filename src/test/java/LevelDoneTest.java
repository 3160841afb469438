/*
 * Plays level 1 until its 90 s run out and follows what comes next. The statistics screen lists
 * six values, and the button at 400,355 slides in the shop. Buying Ammo spends 500 of 1000 and
 * raises it to level 2. The same button then starts Mission 2 with 15 shots and a save of level 2,
 * score 1000 and bullet level 2. The result is set right after the time-up banner so the sums are
 * known.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Items.ContinueBean;

import Manager.GameManager;

import arrasol.dotkich.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelDoneTest {
	/**
	 * Shop row labels, top row first.
	 */
	private static final String[] ITEMS = { "Ammo:", "Reload speed:", "Gun power:", "Armor:", "Grenade:" };

	@Test
	public void timeUpShowsStatisticsThenShopWhoseUpgradeCarriesIntoLevelTwoAndTheSave() {
		final Device device = Device.start();
		device.command("wait 6");
		device.command("touch 680 160");
		device.command("wait 1");
		Screens.playOut(device, 90);
		device.command("wait 1");
		String screen = device.command("screen");
		// The time counter reads 0 once time is up.
		assertTrue(screen, screen.contains("CounterSprite 370,1 40x40\n    Text 385,9 11x24 \"0\""));
		assertTrue(screen, screen.contains("AnimatedSprite 200,210 400x60 tile 2"));
		// The level's result: 3 down (one by the head), 40 health left, and money before its pay.
		GameManager.setEnemyDown(3);
		GameManager.setHeadShot(1);
		GameManager.setPlayerHealth(40);
		GameManager.setTotalMoney(765);
		device.command("wait 5.5");
		screen = device.command("screen");
		assertTrue(screen, screen.startsWith("EndLevel\n") && screen.contains("Entity 0,50 0x0\n    ScoreItem 0,50 800x40"));
		// Level 1 pays 5 a kill, 11 + 9 a headshot, 5 a health point; the score grows by the total money.
		final int[] stats = { 26, 9, 200, 235, 1000, 1000 };
		assertArrayEquals(stats, GameManager.getStat_money());
		final String[] names = { "Enemies Down:3", "Headshot:1", "Health:40", "Level Money:", "Total Money:", "Score:" };
		for (int i = 0; i < 6; i++) assertTrue(names[i], Screens.texts(screen, names[i], "" + stats[i]));

		device.command("touch 400 355");
		device.command("wait 0.6");
		screen = device.command("screen");
		// The statistics have slid out to x 800 and the shop shows 1000.
		assertTrue(screen, screen.contains("Entity 800,50 0x0") && screen.contains("Entity 0,0 0x0\n    Text 345,10 110x24 \"Money:1000\""));
		for (final String item : ITEMS) assertTrue(item, Screens.texts(screen, item, "LEVEL 1", "500"));
		// One button per row, 44 apart; with 1000, every upgrade priced 500 is buyable.
		assertEquals(Arrays.asList(54, 98, 142, 186, 230), upgradeButtonRows(screen));
		// Buying Ammo leaves 500, which does not exceed any price: no row is buyable any more.
		device.command("touch 400 70");
		// The second touch, on the Reload row, leaves both the money and Reload unchanged.
		device.command("touch 400 114");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("\"Money:500\"") && Screens.texts(screen, "Ammo:", "LEVEL 2", "1000"));
		for (int i = 1; i < 5; i++) assertTrue(ITEMS[i], Screens.texts(screen, ITEMS[i], "LEVEL 1", "500"));
		assertEquals(Arrays.asList(), upgradeButtonRows(screen));

		device.command("touch 400 355");
		device.command("wait 1.1");
		screen = device.command("screen");
		assertTrue(screen, screen.startsWith("GameLevel_2\n") && screen.contains("\"Mission 2\""));
		// 15 shots: bullet level 2 from the Ammo upgrade.
		assertTrue(screen, screen.contains("CounterSprite 680,1 100x40\n    Text 719,9 22x24 \"15\""));
		final ContinueBean save = GameActivity.gameDB.getContinue(1);
		assertArrayEquals(new int[] { 2, 1000, 2, 1, 1, 1, 1 }, new int[] { save.getCurrentLevel(), save.getTotalscore(),
				save.getBulletLevel(), save.getReloadLevel(), save.getGunLevel(), save.getArmorLevel(), save.getBoomLevel() });
	}

	/** Scene y of each visible upgrade button (a 144x32 Sprite on a shop row). */
	private static List<Integer> upgradeButtonRows(final String screen) {
		final List<Integer> rows = new ArrayList<Integer>();
		for (final int[] sprite : Screens.find(screen, "Sprite")) {
			// Upgrade buttons are told apart from other sprites only by their 144x32 size.
			if (sprite[2] == 144 && sprite[3] == 32) rows.add(sprite[1]);
		}
		return rows;
	}
}
