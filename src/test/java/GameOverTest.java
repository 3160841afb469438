/*
 * Plays until a hit drops health below 50 and checks the health bar, then forces two game overs.
 * The first time, yes opens the name dialog, an empty name saves 777 as Noname and the high-score
 * screen shows it. The second time, no goes to the main menu and the table keeps its one row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GameLevel.HightScore;

import Items.ScoreBean;

import Manager.GameManager;
import Manager.ResourceManager;

import Menu.MainMenu;

import arrasol.dotkich.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void enemiesTakeHealthUntilGameOverThenTheScoreIsSavedOrNot() {
		final Device device = Screens.play();
		// Waits up to 15 s, in 0.05 s steps, for the first hit.
		for (int i = 0; i < 300 && GameManager.getPlayerHealth() == 50; i++) device.command("wait 0.05");
		final int health = GameManager.getPlayerHealth();
		assertTrue(health < 50);
		// The bar is 4 units wide per health point, e.g. 45 health gives 180.
		assertEquals(4 * health, Screens.barWidth(device.command("screen"), 5));

		GameManager.setTotalScore(777);
		String screen = dieAndWaitForTheBox(device);
		assertEquals(0, Screens.barWidth(screen, 5));
		device.command("touch 300 284");
		assertTrue(device.command("screen").contains("dialog \"Enter your name:\" with a field and the button \"Done\""));
		// An empty name is saved as Noname.
		device.command("type ");
		final ScoreBean saved = GameActivity.gameDB.getTop5Score().get(0);
		assertEquals("Noname " + 777, saved.getName() + " " + saved.getScore());
		device.command("wait 0.6");
		screen = device.command("screen");
		assertTrue(ResourceManager.getEngine().getScene() instanceof HightScore);
		assertTrue(screen, screen.contains("\"Noname\"") && screen.contains("\"777\""));

		// Back to the menu, a new game and a second game over: no goes to the menu.
		final int[] menu = Screens.find(screen, "GameButton").get(0);
		// Centre of the first GameButton, MENU, from its x, y, width and height.
		device.command("touch " + (menu[0] + menu[2] / 2) + " " + (menu[1] + menu[3] / 2));
		device.command("wait 0.1");
		device.command("touch 680 160");
		device.command("wait 4.2");
		dieAndWaitForTheBox(device);
		device.command("touch 500 284");
		device.command("wait 0.1");
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
		// Still one row: answering no saved nothing.
		assertEquals(1, GameActivity.gameDB.getTop5Score().size());
	}

	/** Leaves the player one health point, waits for the hit that drops him and for the save box. */
	private static String dieAndWaitForTheBox(final Device device) {
		GameManager.setPlayerHealth(1);
		// Waits up to 20 s for a hit to take the last point.
		for (int i = 0; i < 400 && GameManager.getPlayerHealth() > 0; i++) device.command("wait 0.05");
		device.command("wait 0.6");
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("MyPlayer 343,480 115x160"));
		assertTrue(screen, screen.contains("AnimatedSprite 200,210 400x60 tile 1"));
		device.command("wait 6.8");
		// The box is not up 7.4 s after death but is up by 8.1 s, which pins when it appears.
		assertFalse(device.command("screen").contains("MessageBox"));
		device.command("wait 0.7");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("MessageBox 160,120 480x240"));
		assertTrue(screen, screen.contains("\" Do you want to save?\\nTotal score:" + GameManager.getTotalScore() + "\""));
		return screen;
	}
}
