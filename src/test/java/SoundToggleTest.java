/*
 * From the main menu, taps the sound button at the centre of 5,360 50x50 to mute. It checks that
 * the tile turns to 1 and no touch sound is logged, even while Howto is opened and left. Unmuting
 * brings tile 0 back and logs the touch sound, as the next menu touch does.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {
	private static final String TOUCH_SOUND = "* sound played: mfx/TouchSound.ogg";

	@Test
	public void soundButtonMutesAndUnmutesTheSoundEffects() {
		final Device device = Device.start();
		device.command("wait 6");
		// Each log line shows in only one screen read, so this read drops the earlier lines before
		// the touch.
		device.command("screen");
		device.command("touch 30 385");
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 5,360 50x50 tile 1"));
		assertFalse(screen, screen.contains(TOUCH_SOUND));
		// Howto still works, silently.
		device.command("touch 680 210");
		device.command("wait 0.3");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("  Entity 0,0 0x0\n    Sprite 0,0 800x480\n"));
		assertFalse(screen, screen.contains(TOUCH_SOUND));
		device.command("touch 105 450");
		device.command("wait 0.3");
		// Unmuting clicks, and so does the next menu touch.
		device.command("touch 30 385");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 5,360 50x50 tile 0"));
		assertTrue(screen, screen.contains(TOUCH_SOUND));
		device.command("touch 680 210");
		assertTrue(device.command("screen").contains(TOUCH_SOUND));
	}
}
