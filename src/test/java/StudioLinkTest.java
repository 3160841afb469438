/*
 * Taps the fourth main menu button, at the centre of 580,293 200x50. It checks that a VIEW intent
 * with GameManager's studio link is logged and that the main menu stays shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Manager.GameManager;
import Manager.ResourceManager;

import Menu.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudioLinkTest {

	@Test
	public void arrasolOpensTheStudioPage() {
		final Device device = Device.start();
		device.command("wait 6");
		device.command("screen");
		device.command("touch 680 318");
		final String screen = device.command("screen");
		assertTrue(screen, screen.contains("* link opened: android.intent.action.VIEW " + GameManager.getArrasolLink() + "\n"));
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
	}
}
