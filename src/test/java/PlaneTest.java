/*
 * Continues a saved game at level 4 and plays until the plane enters. It follows the plane as it
 * fades in and starts firing. Ten hits leave it alive, and it then moves right. The eleventh hit
 * destroys it, with a boom, a 300x300 explosion sprite and 400 level money, and it then leaves its
 * layer. The plane is taken from layer 1 of the scene so that its fire flag can be read directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Items.Plane;

import Manager.GameManager;
import Manager.ResourceManager;

import arrasol.dotkich.GameActivity;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaneTest {

	@Test
	public void levelFourPlaneComesAt43SecondsFiresMovesAndPaysWhenShotDown() {
		final Device device = Device.start();
		// Level 4 with 15 bullets and gun power 3: the plane's 32 health takes 11 hits.
		GameActivity.gameDB.updateContinue(4, 0, 2, 1, 3, 1, 1);
		device.command("wait 6");
		device.command("touch 680 160");
		device.command("wait 0.6");
		// Answers the box that Play raises for the saved game with its button at 300,284.
		device.command("touch 300 284");
		device.command("wait 4.2");
		// Health far above the fire of the plane and enemies keeps the player alive through the
		// long wait.
		GameManager.setPlayerHealth(100000);
		// The plane comes when 43 s are left, 47 s into play.
		device.command("wait 46.5");
		String screen = device.command("screen");
		// Polls in 0.05 s steps, up to 1.5 s more, so the first screen that shows the plane is
		// caught.
		for (int i = 0; i < 30 && Screens.find(screen, "Plane").isEmpty(); i++) {
			device.command("wait 0.05");
			screen = device.command("screen");
		}
		assertEquals(43, Screens.counter(screen, 370));
		assertTrue(screen, screen.contains("Plane 300,50 200x85 alpha 0.1"));
		Plane plane = null;
		final Entity layer = ResourceManager.getEngine().getScene().getChildByIndex(1);
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChildByIndex(i) instanceof Plane) plane = (Plane) layer.getChildByIndex(i);
		}
		// It fades in over 3 s, then fires.
		device.command("wait 2.9");
		assertTrue(device.command("screen").contains("Plane 300,50 200x85 alpha 0.9"));
		assertFalse(plane.getFire());
		device.command("wait 0.2");
		assertTrue(device.command("screen").contains("Plane 300,50 200x85\n"));
		assertTrue(plane.getFire());

		// 400,92 is the centre of the plane at 300,50 200x85: 300+100 and 50+42.5.
		Screens.aimAt(device, 400, 92);
		for (int hit = 1; hit <= 10; hit++) device.command("touch 400 300");
		device.command("wait 1.6");
		// The plane has moved 200 px right, so the last shot aims at its new centre, 600,92.
		assertTrue(device.command("screen").contains("Plane 500,50 200x85\n"));
		assertEquals(0, GameManager.getLevelMoney());
		Screens.aimAt(device, 600, 92);
		device.command("touch 400 300");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("* sound played: mfx/Boom.ogg"));
		assertTrue(screen, screen.contains(" 300x300 tile 0"));
		// The money comes only with the kill: it was 0 after ten hits.
		assertEquals(400, GameManager.getLevelMoney());
		device.command("wait 0.6");
		assertNull(plane.getParent());
	}
}
