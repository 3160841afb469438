/*
 * Presses Play on a fresh start and follows level one from the loading text to the GameLevel_2
 * scene. It checks the HUD: health bar, mission title, ammo counter at 10, time at 90 and two
 * half-transparent side buttons. It also checks an intro sprite that crosses the screen, and the
 * first enemy, which must sit near one of the level's spots, fire and then leave its layer while
 * the level goes on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import GameLevel.GameLevel_2;

import Manager.EnemyPos;
import Manager.ResourceManager;

import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void playStartsLevelOneWithHudIntroAndEnemiesThatFireAndHide() {
		final Device device = Device.start();
		device.command("wait 6");
		// 680,160 is the centre of Play, the first 200x50 menu button at 580,135.
		device.command("touch 680 160");
		device.command("wait 0.02");
		assertTrue(device.command("screen").contains("Text 20,240 209x24 \"Paint background...\""));
		device.command("wait 1");
		String screen = device.command("screen");
		assertTrue(screen, screen.startsWith("GameLevel_2\n"));
		assertTrue(screen, screen.contains("HealthBar 5,5 200x30"));
		assertTrue(screen, screen.contains("\"Mission 1\""));
		assertTrue(screen, screen.contains("CounterSprite 680,1 100x40\n    Text 719,9 22x24 \"10\""));
		assertTrue(screen, screen.contains("\"90\""));
		assertTrue(screen, screen.contains("Sprite 10,210 60x60 alpha 0.5"));
		assertTrue(screen, screen.contains("Sprite 730,210 60x60 alpha 0.5"));
		device.command("wait 0.7");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 200,210 400x60 tile 0"));
		device.command("wait 3.4");
		screen = device.command("screen");
		assertTrue(screen, screen.contains("AnimatedSprite 800,210 400x60 tile 0"));
		assertTrue(screen, screen.contains("\"89\""));
		// The first enemy comes 3.75 s into play at one of the level's spots, and slides from it
		// by 1.2 widths sideways or a fifth of its height up.
		device.command("wait 3.5");
		final List<int[]> enemies = Screens.find(device.command("screen"), "Enemy");
		assertEquals(1, enemies.size());
		boolean atSpot = false;
		// Each spot is read as {width, height, x, y}. The enemy must have that width, lie within
		// 1.2 widths of x, and lie at most a fifth of the height above y, with 1 px for rounding.
		// For example, a 50-wide spot at x 300 accepts x from 239 to 361.
		for (final float[] spot : EnemyPos.ENEMY_LEVEL_11) {
			final int[] e = enemies.get(0);
			atSpot |= Math.round(spot[0]) == e[2] && Math.abs(e[0] - spot[2]) <= 1.2f * spot[0] + 1
					&& e[1] <= spot[3] + 1 && e[1] >= spot[3] - 0.2f * spot[1] - 1;
		}
		assertTrue(atSpot);
		// Child 1 of the scene holds the enemies, so its first child is this enemy, kept to see it
		// removed later.
		final Entity enemy = ResourceManager.getEngine().getScene().getChildByIndex(1).getChildByIndex(0);
		// It fires after the level's wait of 7 s, five loops of its gun, then hides.
		device.command("wait 7.4");
		assertTrue(device.command("screen").contains("sound played: mfx/M16.ogg"));
		device.command("wait 2.5");
		// The scene is still the level, so the enemy left because it hid, not because the scene
		// changed.
		assertTrue(ResourceManager.getEngine().getScene() instanceof GameLevel_2);
		assertNull(enemy.getParent());
	}
}
