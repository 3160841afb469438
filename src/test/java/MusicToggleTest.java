/*
 * Starts the game, waits past the splash to the main menu, then taps the music button twice,
 * checking the button's tile, the music lines in the screen dump and the playing flag of the Music
 * object itself. That object is read by reflection from SFXManager's static field, so the test
 * sees the very track the menu controls. Last, muting the game's music while it is paused must not
 * start it again.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Manager.SFXManager;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicToggleTest {

	@Test
	public void musicButtonStopsAndRestartsTheMenuMusic() throws Exception {
		final Device device = Device.start();
		device.command("wait 6");
		assertTrue(device.command("screen").contains("* music started: mfx/MenuMusic.ogg"));
		// get(null) works only because the field is static; setAccessible lets the test read it
		// although the test cannot reach it directly.
		final Field field = SFXManager.class.getDeclaredField("menuMusic");
		field.setAccessible(true);
		final Music menuMusic = (Music) field.get(null);
		// 85,385 is the centre of the 50x50 music button drawn at 60,360.
		device.command("touch 85 385");
		device.command("wait 1");
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 60,360 50x50 tile 1"));
		assertTrue(screen, screen.contains("* music paused: mfx/MenuMusic.ogg"));
		assertFalse(screen, screen.contains("music started"));
		assertFalse(menuMusic.isPlaying());
		device.command("touch 85 385");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 60,360 50x50 tile 0"));
		assertTrue(screen, screen.contains("* music started: mfx/MenuMusic.ogg"));
		assertTrue(menuMusic.isPlaying());

		// Muting the game's music while it is paused keeps it paused.
		SFXManager.setMusicMuted(true);
		assertTrue(SFXManager.isMusicMuted());
		assertFalse(device.command("screen").contains("music started"));
	}
}
