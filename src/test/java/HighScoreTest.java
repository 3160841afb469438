/*
 * Opens the high-score screen from the main menu twice. With an empty table only MENU shows, at y
 * 50. After six scores, five rows list the top five highest first, 50 apart from y 50, and MENU
 * drops to y 300. Both times MENU shows the ad and returns to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GameLevel.HightScore;

import Manager.ResourceManager;

import Menu.MainMenu;

import arrasol.dotkich.GameActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	@Test
	public void scoreListsTheTopFiveHighestFirstAndMenuGoesBackWithAnAd() {
		final Device device = Device.start();
		device.command("wait 6");
		device.command("touch 680 265");
		device.command("wait 1");
		String screen = device.command("screen");
		assertTrue(screen, screen.startsWith("HightScore\n"));
		assertTrue(Screens.find(screen, "ScoreItem").isEmpty());
		// Label centred: 300 + (200-44)/2 = 378 and 50 + (60-24)/2 = 68.
		assertTrue(screen, screen.contains("GameButton 300,50 200x60\n    Text 378,68 44x24 \"MENU\"\n"));
		leaveWithAd(device);

		final int[] scores = { 300, 1200, 50, 900, 4100, 700 };
		for (int i = 0; i < scores.length; i++) GameActivity.gameDB.insertScore("P" + scores[i], scores[i]);
		device.command("touch 680 265");
		device.command("wait 1");
		screen = device.command("screen");
		assertTrue(screen, screen.startsWith("HightScore\n"));
		// A 560x50 row at x 120 with two Texts, name then score; group 1 is the row's y.
		final Matcher row = Pattern.compile("ScoreItem 120,(\\d+) 560x50\n +Text \\S+ \\S+ \"(.*)\"\n +Text \\S+ \\S+ \"(.*)\"\n").matcher(screen);
		final int[] top = { 4100, 1200, 900, 700, 300 };
		for (int i = 0; i < top.length; i++) {
			assertTrue(screen, row.find());
			// Rows sit at 50, 100, 150, 200 and 250.
			assertEquals(50 + 50 * i, Integer.parseInt(row.group(1)));
			assertEquals("P" + top[i], row.group(2));
			assertEquals(String.valueOf(top[i]), row.group(3));
		}
		// The sixth score, 50, gets no row.
		assertFalse(screen, row.find());
		// MENU sits 50 below the last row at 250.
		assertTrue(screen, screen.contains("GameButton 300,300 200x60\n    Text 378,318 44x24 \"MENU\"\n"));
		leaveWithAd(device);
	}

	/** MENU shows the ad requested when the screen opened, then the main menu. */
	private static void leaveWithAd(final Device device) {
		assertTrue(ResourceManager.getEngine().getScene() instanceof HightScore);
		final int[] menu = Screens.find(device.command("screen"), "GameButton").get(0);
		// Touches the centre of the MENU button's box.
		device.command("touch " + (menu[0] + menu[2] / 2) + " " + (menu[1] + menu[3] / 2));
		device.command("wait 0.1");
		assertTrue(device.command("screen").contains("* ad shown\n"));
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
	}
}
