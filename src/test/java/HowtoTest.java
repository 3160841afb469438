/*
 * Opens the help screen from the main menu and checks that both layers slide. Midway both lie
 * between 0 and 800; after 0.3 s home is at 800 and help at 0. Help's back button then slides them
 * back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowtoTest {

	@Test
	public void howtoSlidesTheHelpScreenInAndItsBackButtonSlidesItOut() {
		final Device device = Device.start();
		device.command("wait 6");
		device.command("touch 680 210");
		device.command("wait 0.1");
		// Both layers (home first, then help) are on their way: the slide takes 0.25 s.
		List<int[]> layers = Screens.find(device.command("screen"), "Entity");
		assertTrue(layers.get(0)[0] > 0 && layers.get(0)[0] < 800);
		assertTrue(layers.get(1)[0] > 0 && layers.get(1)[0] < 800);
		device.command("wait 0.2");
		String screen = device.command("screen");
		layers = Screens.find(screen, "Entity");
		assertArrayEquals(new int[] { 800, 0, 0, 0 }, layers.get(0));
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, layers.get(1));
		assertTrue(screen, screen.contains("  Entity 0,0 0x0\n    Sprite 0,0 800x480\n    Sprite 5,425 200x50\n"));
		// The home layer's button sits at 580 and has moved 800 along with its layer.
		assertTrue(screen, screen.contains("MenuButton 1380,188 200x50"));
		// Centre of the 200x50 back button at 5,425.
		device.command("touch 105 450");
		device.command("wait 0.3");
		screen = device.command("screen");
		layers = Screens.find(screen, "Entity");
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, layers.get(0));
		assertArrayEquals(new int[] { 800, 0, 0, 0 }, layers.get(1));
		assertTrue(screen, screen.contains("MenuButton 580,188 200x50"));
		// The back button now follows its layer out to 805.
		assertTrue(screen, screen.contains("Sprite 805,425 200x50"));
	}
}
