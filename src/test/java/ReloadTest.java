/*
 * Plays level one and checks both ways to reload: the reload button, and a tap with an empty clip.
 * Progress shows as the width of the bar inside the HealthBar at x 550, which reaches 100 when
 * reloading is done. The ammo counter at x 680 refills only when the full 60 ticks, 3 s, have
 * passed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Manager.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReloadTest {

	@Test
	public void reloadButtonOrATapWithNoAmmoRefillsOverTheReloadTime() {
		final Device device = Screens.play();
		GameManager.setPlayerHealth(1000);
		// Level 1: 10 bullets, reloaded in 60 ticks of 0.05 s.
		assertEquals(60, GameManager.getReloadTime());
		device.command("touch 400 300");
		String screen = device.command("screen");
		assertEquals(9, Screens.counter(screen, 680));
		// One shot of ten leaves the bar 90 wide.
		assertEquals(90, Screens.barWidth(screen, 550));
		// 40,240 is the centre of the 60x60 left side button at 10,210.
		device.command("touch 40 240");
		// The touch on the button does not fire.
		assertEquals(9, Screens.counter(device.command("screen"), 680));
		device.command("wait 1.5");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("* sound played: mfx/ReloadSound.ogg"));
		// Halfway through the 3 s the bar is near 50 wide, within 4 px for frame timing.
		assertEquals(50, Screens.barWidth(screen, 550), 4);
		device.command("wait 1.4");
		// At 2.9 s the clip still shows 9; it refills only once the 3 s are over.
		assertEquals(9, Screens.counter(device.command("screen"), 680));
		device.command("wait 0.2");
		screen = device.command("screen");
		assertEquals(100, Screens.barWidth(screen, 550));
		assertEquals(GameManager.getAmmoLen(), Screens.counter(screen, 680));

		for (int shot = 0; shot < 10; shot++) device.command("touch 400 300");
		assertEquals(0, Screens.counter(device.command("screen"), 680));
		device.command("touch 400 300");
		// The empty-clip tap starts the same reload: the clip is still 0 at 2.9 s and full after
		// 3.1 s.
		device.command("wait 2.9");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("* sound played: mfx/ReloadSound.ogg"));
		assertEquals(0, Screens.counter(screen, 680));
		device.command("wait 0.2");
		assertEquals(10, Screens.counter(device.command("screen"), 680));
	}
}
