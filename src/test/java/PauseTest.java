/*
 * Plays level one and presses back twice. The first time it answers No to the Quit to menu? box.
 * It checks that the time counter stays frozen while the box shows and while it slides away, and
 * ticks again afterwards. The second time it answers Yes and checks that the main menu is shown,
 * the level music is paused and an ad is shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Manager.GameManager;
import Manager.ResourceManager;

import Menu.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void backPausesTheTimerNoResumesItAndYesQuitsToTheMenu() {
		final Device device = Screens.play();
		// Health far above any damage taken keeps the level from ending during the waits.
		GameManager.setPlayerHealth(1000);
		device.command("wait 1.5");
		device.command("back");
		device.command("wait 0.6");
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("MessageBox 160,120 480x240"));
		assertTrue(screen, screen.contains("\"Quit to menu?\""));
		final int time = Screens.counter(screen, 370);
		// Time starts at 90, and 1.5 s of play has taken one second off before back froze it.
		assertEquals(89, time);
		device.command("wait 3");
		assertEquals(time, Screens.counter(device.command("screen"), 370));

		device.command("touch 500 284");
		device.command("wait 0.25");
		final int[] box = Screens.find(device.command("screen"), "MessageBox").get(0);
		// The box is sliding off to the right, its x already past 160, but it is still drawn.
		assertTrue(box[0] > 160 && box[0] < 800);
		assertEquals(120, box[1]);
		device.command("wait 0.35");
		screen = device.command("screen");
		assertFalse(screen, screen.contains("MessageBox"));
		assertEquals(time, Screens.counter(screen, 370));
		device.command("wait 1.2");
		// After 1.2 s more of play the time has dropped by exactly one.
		assertEquals(time - 1, Screens.counter(device.command("screen"), 370));

		device.command("back");
		device.command("wait 0.6");
		device.command("touch 300 284");
		device.command("wait 0.1");
		screen = device.command("screen");
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
		assertTrue(screen, screen.contains("* music paused: mfx/BackgroundMusic.ogg"));
		assertTrue(screen, screen.contains("* ad shown"));
	}
}
