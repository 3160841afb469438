/*
 * Checks that the splash is still shown at 3.5 s and the main menu by 6 s. The menu must show four
 * 200x50 buttons at x 580 with tiles 0 to 3, the sound and music buttons at tile 0, and the
 * started menu music.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Manager.ResourceManager;

import Menu.MainMenu;
import Menu.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLeadsToMainMenuWithItsButtonsAndMusic() {
		final Device device = Device.start();
		assertTrue(ResourceManager.getEngine().getScene() instanceof SplashScreen);
		device.command("wait 3.5");
		assertTrue(ResourceManager.getEngine().getScene() instanceof SplashScreen);
		device.command("wait 2.5");
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
		final String screen = device.command("screen");
		for (int tile = 0; tile < 4; tile++) {
			// Buttons are 52.5 apart, rounded: y 135, 188, 240, 293.
			assertTrue(screen, screen.contains("MenuButton " + 580 + "," + (135 + Math.round(52.5f * tile)) + " 200x50 tile " + tile));
		}
		assertTrue(screen, screen.contains("AnimatedSprite 5,360 50x50 tile 0"));
		assertTrue(screen, screen.contains("AnimatedSprite 60,360 50x50 tile 0"));
		assertTrue(screen, screen.contains("* music started: mfx/MenuMusic.ogg"));
	}
}
