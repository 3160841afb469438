/*
 * Checks the air-support button at 760,240 in a running level. With no charge it plays no sound
 * and removes nothing. With two charges it shows a 600x600 flash, plays the boom, uses one charge
 * and leaves a half-transparent sprite at 730,210; after 1.1 s the flash and both enemies are
 * gone. The last charge then leaves zero and moves that sprite to 800,210.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Manager.GameManager;
import Manager.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirSupportTest {

	@Test
	public void airSupportClearsTheEnemiesWithAFlashAndUsesAChargeWhenOneIsLeft() {
		final Device device = Screens.play();
		// High health keeps the player alive through the waits.
		GameManager.setPlayerHealth(1000);
		GameManager.setSuper_power(0);
		// Polls in 0.1 s steps, up to 10 s, until two enemies are on screen.
		for (int i = 0; i < 100 && Screens.find(device.command("screen"), "Enemy").size() < 2; i++) device.command("wait 0.1");
		// Child 1 is taken as the enemy layer; its children are copied so their parent can still
		// be checked after removal.
		final Entity layer = ResourceManager.getEngine().getScene().getChildByIndex(1);
		final List<Entity> enemies = new ArrayList<Entity>();
		for (int i = 0; i < layer.getChildCount(); i++) enemies.add(layer.getChildByIndex(i));
		assertEquals(2, enemies.size());

		// Without a charge the button clears nothing.
		device.command("touch 760 240");
		assertFalse(device.command("screen").contains("Boom.ogg"));
		assertEquals(0, GameManager.getSuper_power());
		for (final Entity enemy : enemies) assertNotNull(enemy.getParent());
		GameManager.setSuper_power(2);
		device.command("touch 760 240");
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 100,-60 600x600 tile 0\n"));
		assertTrue(screen, screen.contains("* sound played: mfx/Boom.ogg"));
		assertEquals(1, GameManager.getSuper_power());
		assertTrue(screen, screen.contains("Sprite 730,210 60x60 alpha 0.5"));
		device.command("wait 1.1");
		screen = device.command("screen");
		assertFalse(screen, screen.contains("600x600"));
		for (final Entity enemy : enemies) assertNull(enemy.getParent());

		device.command("touch 760 240");
		assertEquals(0, GameManager.getSuper_power());
		screen = device.command("screen");
		assertTrue(screen, screen.contains("Sprite 800,210 60x60 alpha 0.5"));
	}
}
