/*
 * Checks the continue question that Play asks when a level 3 game is saved. Yes at 300,284 starts
 * Mission 3 with the saved score, gun power and 15 shots. Back in the menu, no at 500,284 resets
 * the save and starts Mission 1 with 10 shots.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Items.ContinueBean;

import Manager.GameManager;

import arrasol.dotkich.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

	@Test
	public void savedGameIsOfferedAndEitherContinuedOrStartedAfresh() {
		final Device device = Device.start();
		device.command("wait 6");
		// Arguments come in the order of the getters checked below: level, score, bullet, reload,
		// gun, armor, boom.
		GameActivity.gameDB.updateContinue(3, 1234, 2, 1, 3, 1, 1);
		assertAsked(device);
		device.command("touch 300 284");
		device.command("wait 1.1");
		String screen = device.command("screen");
		assertTrue(screen, screen.startsWith("GameLevel_2\n") && screen.contains("\"Mission 3\""));
		// 15 shots come from bullet level 2, as GameManagerTest also gets for ammo level 2.
		assertTrue(screen, screen.contains("CounterSprite 680,1 100x40\n    Text 719,9 22x24 \"15\""));
		assertEquals(1234, GameManager.getTotalScore());
		assertEquals(3, GameManager.getAmmoPower());

		device.command("wait 3.5");
		// Back pauses the level; the touch at 300,284 then leads to the main menu.
		device.command("back");
		device.command("wait 0.6");
		device.command("touch 300 284");
		device.command("wait 0.1");
		assertTrue(device.command("screen").startsWith("MainMenu\n"));
		assertAsked(device);
		device.command("touch 500 284");
		final ContinueBean save = GameActivity.gameDB.getContinue(1);
		// No resets the save to level 1, score 0 and every upgrade at 1.
		assertArrayEquals(new int[] { 1, 0, 1, 1, 1, 1, 1 }, new int[] { save.getCurrentLevel(), save.getTotalscore(),
				save.getBulletLevel(), save.getReloadLevel(), save.getGunLevel(), save.getArmorLevel(), save.getBoomLevel() });
		device.command("wait 1.1");
		screen = device.command("screen");
		assertTrue(screen, screen.startsWith("GameLevel_2\n") && screen.contains("\"Mission 1\""));
		assertTrue(screen, screen.contains("CounterSprite 680,1 100x40\n    Text 719,9 22x24 \"10\""));
	}

	/** Play with a saved level above 1 slides in the question instead of starting a game. */
	private static void assertAsked(final Device device) {
		device.command("touch 680 160");
		device.command("wait 0.6");
		final String screen = device.command("screen");
		assertTrue(screen, screen.startsWith("MainMenu\n") && screen.contains("AskContinue 160,120 480x240\n"));
		assertTrue(screen, screen.contains("\"Continue the game you saved?\""));
	}
}
